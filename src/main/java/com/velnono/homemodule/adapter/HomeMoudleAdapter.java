/*
 * Binds home module entries in a row. Each entry shows a title, an icon with a default person
 * placeholder, and a top tip. Each entry's width is set to one fifth of the list's width.
 */
package com.velnono.homemodule.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.homemodule.R;
import com.velnono.homemodule.bean.HomeDataEntity;

import app.common.CollectionUtil;
import app.common.GlideImageLoader;

public class HomeMoudleAdapter extends BaseQuickAdapter<HomeDataEntity.SubModule, BaseViewHolder> {

    public HomeMoudleAdapter() {
        super(R.layout.item_home_moudle);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeDataEntity.SubModule item) {
        // setVisible hides with INVISIBLE, so an empty tip still keeps its space.
        helper.setText(R.id.tv_moudle, item.getTitle())
                .setText(R.id.tv_num_msg, item.getTop_tip()).setVisible(R.id.tv_num_msg, CollectionUtil.isNotEmpty(item.getTop_tip()));
        ImageView imageView = helper.getView(R.id.iv_icon);
        GlideImageLoader.loadUrlArgb8888(mContext, item.getImage_url(), imageView, R.mipmap.icon_default_person);

        // 每个条目宽度为列表宽度的五分之一
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // For example, a 1080 px wide list gives 216 px per entry. The width is read at bind time
        // from the list's current measured width.
        int width = getRecyclerView().getWidth() / 5;
        if (layoutParams.width != width) {
            layoutParams.width = width;
        }
        helper.itemView.setLayoutParams(layoutParams);
    }
}
