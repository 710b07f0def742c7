/*
 * Fills full-screen preview pages for a list of image URLs. Each row loads its URL into a
 * PhotoView, then loads the same URL again as a Bitmap only to compare its shape with the screen's
 * and pick a scale type. The URL is stored as a tag on the view to link the two loads, so a late
 * bitmap for a recycled row is dropped.
 */
package com.velnono.topic.adapter

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.topic.R
import com.sobot.chat.widget.photoview.PhotoView
import app.common.GlideImageLoader
import app.common.ScreenUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ImagePreviewAdapter(data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_image_preview, data
) {
    override fun convert(holder: BaseViewHolder?, s: String?) {
        if (holder != null && s != null) {
            val photoView = holder.getView<PhotoView>(R.id.pv_item)
            // The tag is keyed by the view's own id and is read back in onResourceReady to tell
            // which URL the view currently belongs to.
            photoView.setTag(R.id.pv_item, s)
            GlideImageLoader.loadUrlRgb565(mContext, s, photoView)
            Glide.with(mContext)
                .asBitmap()
                .load(s)
                .into(object : SimpleTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        // By the time this bitmap arrives, a recycled PhotoView may already be
                        // showing another URL, and applying this image's scale type there would
                        // give the wrong fit.
                        if (photoView.getTag(R.id.pv_item) != s) return
                        val width = resource.width.toFloat()
                        val height = resource.height.toFloat()
                        val ratio1 = height / width
                        val screenWidth = ScreenUtils.getScreenWidth(mContext).toFloat()
                        val ratio3 = ScreenUtils.getScreenHeight(mContext).toFloat() / screenWidth
                        // This compares height-to-width ratios. A 1000x3000 image (3.0) on a
                        // 1080x2340 screen (about 2.17) is taller than the screen and gets
                        // CENTER_CROP, while a 1000x1000 image (1.0) gets FIT_CENTER.
                        if (ratio1 > ratio3) {
                            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                        } else {
                            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                        }
                    }
                })
        }
    }
}
