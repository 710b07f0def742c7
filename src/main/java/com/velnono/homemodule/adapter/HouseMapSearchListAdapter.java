/*
 * Binds a compact house card for a horizontal list. It shows the photo, title, price, description,
 * address line, optional brand badge, text mask, exclusive tag and labels. Only the whole card
 * reports a child click.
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

public class HouseMapSearchListAdapter extends BaseQuickAdapter<HouseResBean, BaseViewHolder> {

    public HouseMapSearchListAdapter() {
        super(R.layout.item_horizontal_two_level_house_list);
    }

    @Override
    public void convert(BaseViewHolder helper, HouseResBean item) {
        helper.addOnClickListener(R.id.cl_container);
        ImageView ivHouseImage = helper.getView(R.id.iv_house_image);
        GlideImageLoader.loadUrlRgb565(mContext, item.getHouse_main_image(), ivHouseImage);

        helper.setText(R.id.tv_title, item.getHouse_title());
        // month_rent is shown as-is, with no fallback text for an empty value or "0".
        helper.setText(R.id.tv_house_price, item.getMonth_rent());
        helper.setText(R.id.tv_house_desc, item.getHouse_desc());
        helper.setText(R.id.tv_subway_desc, item.getHouse_address_desc());

        ImageView ivBrandTag = helper.getView(R.id.iv_brand_label);
        // A badge with an invalid URL is removed with GONE; a valid one loads at 15 dp high.
        boolean validUrl = CollectionUtil.isValidUrl(item.getBrand_tag_img_url());
        if (validUrl) {
            ivBrandTag.setVisibility(View.VISIBLE);
            GlideImageLoader.loadBitmapFixedHeight(mContext, item.getBrand_tag_img_url(),
                    ivBrandTag, CollectionUtil.dpToPx(mContext, 15.0F));
        } else {
            ivBrandTag.setVisibility(View.GONE);
        }



        // The mask text view itself is shown only when vip_hide_text is non-null and non-empty,
        // and removed from layout otherwise.
        String textVipHide = item.getVip_hide_text();
        //设置遮罩
        helper.setText(R.id.tvMask, item.getVip_hide_text())
                .setGone(R.id.tvMask, textVipHide==null || textVipHide.isEmpty() ? false:true);


        // The exclusive tag is visible only when is_member equals "1"; otherwise it turns
        // INVISIBLE and keeps its space.
        boolean isExclusiveHouse = TextUtils.equals("1", item.is_member());
        helper.setVisible(R.id.tv_exclusive_house, isExclusiveHouse);


        LabelsRow labelsRow = helper.getView(R.id.ll_house_labels);

        labelsRow.setLabels(item.getHouse_tags());

    }
}
