/*
 * Binds a selectable photo grid. Each cell loads one photo URL and shows a red or gray mark from
 * the item's checked flag. Taps on the photo and on the mark go to the adapter's child-click
 * listener. setAllChecked sets every item's flag and refreshes each cell.
 */
package com.velnono.homemodule.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.homemodule.R;
import com.velnono.homemodule.bean.SharePicEntity;

import app.common.CollectionUtil;
import app.common.GlideImageLoader;

public class ChoicePicAdapter extends
        BaseQuickAdapter<SharePicEntity.SharePicBean, BaseViewHolder> {

    public ChoicePicAdapter() {
        super(R.layout.item_choice_pic);
    }

    @Override
    public void convert(BaseViewHolder helper, SharePicEntity.SharePicBean item) {
        ImageView ivHouseImage = helper.getView(R.id.iv_house_image);
        ImageView ivStatusTag = helper.getView(R.id.iv_status_tag);

        // The view's tag holds the URL last loaded into it. The photo reloads only when no URL is
        // stored or it differs, so a rebind that only changes the mark keeps the image.
        String tag = (String) ivHouseImage.getTag();
        if (!CollectionUtil.isNotEmpty(tag) || !tag.equals(item.getPhoto_url())) {
            GlideImageLoader.loadUrlRgb565(mContext, item.getPhoto_url(), ivHouseImage);
            ivHouseImage.setTag(item.getPhoto_url());
        }
        ivStatusTag.setImageResource(item.is_checked() ? R.drawable.ic_red_sel : R.drawable.ic_gray_nor);
        helper.addOnClickListener(R.id.iv_house_image)
                .addOnClickListener(R.id.iv_status_tag);
    }

    public void setAllChecked(boolean isAllChecked) {
        if (CollectionUtil.isNotEmpty(getData())) {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).set_checked(isAllChecked);
                notifyItemChanged(i, 1);
            }
        }


    }

}
