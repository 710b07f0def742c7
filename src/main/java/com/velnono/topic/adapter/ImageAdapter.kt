/*
 * Shows each image URL string in item_topic_image's ivImage through GlideImageLoader, using the
 * adapter's mContext. The caller fills the list with setNewData, and null entries are skipped.
 */
package com.velnono.topic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.topic.R
import app.common.GlideImageLoader

class ImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_topic_image) {
    override fun convert(holder: BaseViewHolder?, s: String?) {
        if (holder != null && s != null) {
            GlideImageLoader.loadUrlRgb565(mContext, s, holder.getView(R.id.ivImage))
        }
    }
}
