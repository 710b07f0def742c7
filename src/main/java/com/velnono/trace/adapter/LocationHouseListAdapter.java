/*
 * Binds a mixed list of house listings and banner ads into a RecyclerView. The constructor maps
 * each view type to a layout, convert picks a binder from the holder's view type, and bindHouse or
 * bindBanner fill the views. Every optional element is explicitly shown or hidden on each bind,
 * because a recycled holder keeps whatever state the previous row left on it.
 */
package com.velnono.trace.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvalio.baseui.widget.RoundedImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velnono.base.entity.AdEntity;
import com.velnono.base.utils.RichTextHelper;
import com.velnono.base.widget.LabelsRow;
import com.velnono.trace.R;
import com.velnono.homemodule.bean.HouseResBean;

import java.util.List;

import app.common.GlideImageLoader;
import app.common.StringUtils2;

public class LocationHouseListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These ids must match what each item's getItemType returns, since both the layout mapping and
     * convert key on them.
     */
    public static final int typeBanner = 2;
    public static final int typeHouse = 1;

    public LocationHouseListAdapter(List<MultiItemEntity> list) {
        super(list);
        addItemType(typeHouse, R.layout.item_horizontal_one_level_house_list);
        addItemType(typeBanner, R.layout.item_home_banner);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The item is cast according to the view type, so a type 1 item that is not a
        // HouseResBean, or a type 2 item that is not an AdDetailEntity, throws ClassCastException;
        // any other type binds nothing.
        switch (helper.getItemViewType()) {
            case typeHouse:
                bindHouse(helper, (HouseResBean) item);
                break;
            case typeBanner:
                bindBanner(helper, (AdEntity.AdDetailEntity) item);
                break;
        }
    }

    public final void bindHouse(BaseViewHolder helper, HouseResBean item) {
        RoundedImageView ivHouseImage = helper.getView(R.id.iv_house_image);
        if (StringUtils2.hasText(item.getHouse_main_image())) {
            GlideImageLoader.loadUrlRgb565(mContext, item.getHouse_main_image(), ivHouseImage);
        } else {
            // Clearing cancels any pending load and drops the previous row's image, so a recycled
            // view does not keep showing another house's photo.
            Glide.with(mContext).clear(ivHouseImage);
        }
        // The mask text is set first, then the view is shown only when that text is non-null and
        // non-empty, and hidden otherwise.
        helper.setText(R.id.tvMask, item.getVip_hide_text()).setGone(R.id.tvMask, item.getVip_hide_text() != null && !item.getVip_hide_text().isEmpty());
        ImageView ivBrandLabel = helper.getView(R.id.iv_brand_label);
        if (StringUtils2.hasText(item.getBrand_tag_img_url())) {
            ivBrandLabel.setVisibility(View.VISIBLE);
            // The brand tag is loaded at a fixed height of 15dp, converted to pixels for the
            // device's density.
            GlideImageLoader.loadBitmapFixedHeight(mContext, item.getBrand_tag_img_url(), ivBrandLabel, StringUtils2.dpToPx(mContext, 15.0F));
        } else {
            ivBrandLabel.setVisibility(View.GONE);
        }
        // The header block appears only on the row flagged as the first result.
        helper.getView(R.id.llHead).setVisibility(item.is_first_res() ? View.VISIBLE : View.GONE);
        if (StringUtils2.hasContent(item.getHouse_image_desc())) {
            helper.setVisible(R.id.tv_provider, true);
            helper.setText(R.id.tv_provider, item.getHouse_image_desc());
        } else {
            helper.setGone(R.id.tv_provider, false);
        }
        helper.setText(R.id.tv_title, item.getHouse_title());

        helper.setText(R.id.tv_publish_time, item.getPublish_time());

        //转租标签
        if ("1".equals(item.is_charter())) {
            helper.setVisible(R.id.tv_sublet_label, true);
        } else {
            // Any charter value other than "1", including null, hides the sublet label.
            helper.setGone(R.id.tv_sublet_label, false);
        }

        helper.setText(R.id.tv_desc, item.getHouse_desc());
        helper.setText(R.id.tv_subway_desc, item.getHouse_address_desc());
        helper.setText(R.id.tv_house_price, item.getMonth_rent());
        TextView tvPerMoney = helper.getView(R.id.tvPerMoney);
        if (StringUtils2.hasContent(item.getRent_type())) {
            tvPerMoney.setVisibility(View.VISIBLE);
            // Only the text before the first '%' is shown; for example, a rent type of
            // "month%note" displays "month".
            RichTextHelper.from(mContext, item.getRent_type())
                    .appendText(item.getRent_type().split("%")[0])
                    .applyTo(tvPerMoney);
        } else {
            tvPerMoney.setVisibility(View.GONE);

        }
        LabelsRow labelsRow = helper.getView(R.id.ll_house_labels);
        labelsRow.setLabels(item.getHouse_tags());
        // TextUtils.equals accepts null, so a missing flag counts as off.
        boolean is_member = TextUtils.equals(item.is_member(), "1");
        helper.setVisible(R.id.tv_exclusive_house, is_member);
        // Registering child clicks here lets the adapter's item-child click callback receive taps
        // on the share buttons.
        helper.setGone(R.id.tvSendTiktok, TextUtils.equals(item.getDouyin_share(), "1")).addOnClickListener(R.id.tvSendTiktok);
        helper.setGone(R.id.tvSendWechat, TextUtils.equals(item.getFriend_share(), "1")).addOnClickListener(R.id.tvSendWechat);
        // The note view follows the same friend-share flag as the WeChat button, so the two appear
        // and disappear together.
        helper.setGone(R.id.tvWeixinNote, TextUtils.equals(item.getFriend_share(), "1")).addOnClickListener(R.id.tvWeixinNote);
    }

    public final void bindBanner(BaseViewHolder helper, AdEntity.AdDetailEntity item) {
        GlideImageLoader.loadUrlRgb565(mContext, item.getImage_url(), (ImageView) helper.getView(R.id.iv_banner));
    }
}
