/*
 * Binds a grid of image-only buttons whose cells are squares with itemSize as the side length.
 */
package com.velnono.homemodule.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.homemodule.R;
import com.velnono.homemodule.bean.HomeDataEntity;

import app.common.GlideImageLoader;

public class HorizontalGridBtnAdapter extends BaseQuickAdapter<HomeDataEntity.SubMenuBtn, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, HomeDataEntity.SubMenuBtn item) {
        ImageView imageView = helper.getView(R.id.ivThemeContent);
        GlideImageLoader.loadUrlArgb8888(mContext, item.getImage_url(), imageView, R.mipmap.icon_default_person);
    }

    public HorizontalGridBtnAdapter() {
        super(R.layout.item_horizontal_grid_btn);
    }

    /**
     * Side length in pixels for each new cell; it is 0 until setItemSize is called.
     */
    public int itemSize;

    public void setItemSize(int itemParentHeight) {
        this.itemSize = itemParentHeight;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemSize, itemSize);
        baseViewHolder.itemView.setLayoutParams(layoutParams);
        return baseViewHolder;
    }
}
