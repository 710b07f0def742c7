/*
 * Binds each sub-button of a home menu card with its title and an image, falling back to the
 * default person icon. GongGeBtnAdapter creates one of these per card and handles its clicks.
 */
package com.velnono.homemodule.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.homemodule.R;
import com.velnono.homemodule.bean.HomeDataEntity;

import app.common.GlideImageLoader;

public class SubGongGeBtnAdapter extends BaseQuickAdapter<HomeDataEntity.SubMenuBtn, BaseViewHolder> {

    public SubGongGeBtnAdapter() {
        super(R.layout.item_home_theme_content_sub);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeDataEntity.SubMenuBtn item) {
        helper.setText(R.id.tvThemeContentSub, item.getTitle());
        ImageView imageView = helper.getView(R.id.ivThemeContentSub);
        // Logs every bound title under the tag "tagtag".
        Log.i("tagtag", "sub-titel:" + item.getTitle());
        GlideImageLoader.loadUrlArgb8888(mContext, item.getImage_url(), imageView, R.mipmap.icon_default_person);
    }
}
