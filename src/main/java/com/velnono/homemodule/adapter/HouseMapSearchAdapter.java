/*
 * Binds a house card for map search. It shows the main photo, title, price, description, address
 * line, tag row, an optional brand badge, an exclusive tag, two share buttons and a text mask.
 * Taps on the card and on each share button are registered as child clicks of the adapter.
 */
package com.velnono.homemodule.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.base.widget.LabelsRow;
import com.velnono.homemodule.R;
import com.velnono.homemodule.bean.HouseResBean;

import app.common.CollectionUtil;
import app.common.GlideImageLoader;

public class HouseMapSearchAdapter extends BaseQuickAdapter<HouseResBean, BaseViewHolder> {

    public HouseMapSearchAdapter() {
        super(R.layout.item_house_map_search);
    }

    @Override
    public void convert(BaseViewHolder helper, HouseResBean item) {

        ImageView ivHouseImage = helper.getView(R.id.iv_house_image);
        GlideImageLoader.loadUrlRgb565(mContext, item.getHouse_main_image(), ivHouseImage);
        helper.setText(R.id.tv_title, item.getHouse_title());
        // A non-empty month_rent other than "0" is shown with the currency unit. Otherwise
        // month_rent_text is shown, or an empty string when it is null, and the unit is hidden.
        // For example, "0" shows month_rent_text.
        if (!TextUtils.isEmpty(item.getMonth_rent()) && !"0".equals(item.getMonth_rent())) {
            helper.setText(R.id.tv_house_price, item.getMonth_rent()).setGone(R.id.tv_rmb_unit, true);
        } else {
            helper.setText(R.id.tv_house_price, item.getMonth_rent_text() == null ? "" : item.getMonth_rent_text()).setGone(R.id.tv_rmb_unit, false);
        }
        helper.setText(R.id.tv_house_desc, item.getHouse_desc());
        helper.setText(R.id.tv_subway_desc, item.getHouse_address_desc());

        LabelsRow labelsRow = helper.getView(R.id.ll_house_labels);
        labelsRow.setLabels(item.getHouse_tags());


        ImageView ivBrandLabel = helper.getView(R.id.iv_brand_label);
        // The badge loads at a fixed height of 15 dp, converted to pixels for this screen. It is
        // removed with GONE when the URL is not valid.
        boolean validUrl = CollectionUtil.isValidUrl(item.getBrand_tag_img_url());
        if (validUrl) {
            ivBrandLabel.setVisibility(View.VISIBLE);
            GlideImageLoader.loadBitmapFixedHeight(mContext, item.getBrand_tag_img_url(), ivBrandLabel,
                    CollectionUtil.dpToPx(mContext, 15.0F));
        } else {
            ivBrandLabel.setVisibility(View.GONE);
        }
        boolean isExclusiveHouse = TextUtils.equals(item.is_member(), "1");
        helper.setVisible(R.id.tv_exclusive_house, isExclusiveHouse);
        helper.addOnClickListener(R.id.ll_parent);

       // setGone shows each share button only when its flag equals "1", and removes it from layout
       // otherwise.
       helper.setGone(R.id.tvSendTiktok, TextUtils.equals(item.getDouyin_share(), "1")).
                addOnClickListener(R.id.tvSendTiktok);

        helper.setGone(R.id.tvSendWechat, TextUtils.equals(item.getFriend_share(), "1")).
                addOnClickListener(R.id.tvSendWechat);

        //设置遮罩
        helper.setText(R.id.tvMask, item.getVip_hide_text())
                .setGone(R.id.flMask, !TextUtils.isEmpty(item.getVip_hide_text()));
    }
}
