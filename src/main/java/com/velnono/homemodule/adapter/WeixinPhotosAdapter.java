/*
 * Binds a selectable grid of note photos and videos. Each cell loads its picture URL and shows a
 * red or gray mark from the selected flag. A play icon appears only for items of type "2".
 * setAllSelected sets every item's flag and refreshes each cell.
 */
package com.velnono.homemodule.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.homemodule.R;
import com.velnono.homemodule.bean.WeixinNoteFile;

import app.common.CollectionUtil;
import app.common.GlideImageLoader;

public class WeixinPhotosAdapter extends
        BaseQuickAdapter<WeixinNoteFile, BaseViewHolder> {

    public WeixinPhotosAdapter() {
        super(R.layout.item_choice_pic);
    }

    @Override
    public void convert(BaseViewHolder helper, WeixinNoteFile item) {
        ImageView ivHouseImage = helper.getView(R.id.iv_house_image);
        ImageView ivStatusTag = helper.getView(R.id.iv_status_tag);
        ImageView ivPlayVideo = helper.getView(R.id.ivPlayVideo);

        // The tag holds the URL last loaded into this view, so rebinds for a selection change skip
        // reloading the same picture.
        String tag = (String) ivHouseImage.getTag();
        if (!CollectionUtil.isNotEmpty(tag) || !tag.equals(item.getPicUrl())) {
            GlideImageLoader.loadUrlRgb565(mContext, item.getPicUrl(), ivHouseImage);
            ivHouseImage.setTag(item.getPicUrl());
        }
        ivStatusTag.setImageResource(item.isSelected() ? R.drawable.ic_red_sel : R.drawable.ic_gray_nor);

        if ("2".equals(item.getType())) {
            ivPlayVideo.setVisibility(View.VISIBLE);
        } else {
            ivPlayVideo.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.iv_house_image)
                .addOnClickListener(R.id.iv_status_tag);
    }

    public void setAllSelected(boolean isSelect) {
        if (CollectionUtil.isNotEmpty(getData())) {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setSelected(isSelect);
                // Each position is refreshed in turn so convert redraws its mark from the new
                // flag. Nothing happens when the list is empty.
                notifyItemChanged(i, 1);
            }
        }
    }

}
