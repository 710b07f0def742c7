/*
 * Loads each image URL into ivImage with GlideImageLoader.loadUrlRgb565. When the holder or the
 * URL is null, the cell is not changed.
 */
package com.velnono.homemodule.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.homemodule.R
import app.common.GlideImageLoader

class ImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_house_comment_image) {

    override fun convert(holder: BaseViewHolder?, item: String?) {
        if (holder != null && item != null) {
            GlideImageLoader.loadUrlRgb565(mContext, item, holder.getView<ImageView>(R.id.ivImage))
        }
    }
}
