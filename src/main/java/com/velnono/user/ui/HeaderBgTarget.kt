/*
 * A Glide target that shows a bitmap, loaded at its original size, in VipActivity's header image.
 * If the load fails, it shows the bundled ic_vip_head_bg drawable instead.
 */
package com.velnono.user.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.velnono.user.R

import common.ResourceUtil

import kotlinx.android.synthetic.main.activity_vip.*

class HeaderBgTarget(private val activity: VipActivity) :
    SimpleTarget<Bitmap>(
        Target.SIZE_ORIGINAL,
        Target.SIZE_ORIGINAL
    ) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.ivHeaderBg.setImageBitmap(resource)
    }

    // The errorDrawable argument is ignored, so the local resource is used for every failure.
    override fun onLoadFailed(errorDrawable: Drawable?) {
        val taskIconDrawable = ResourceUtil.getDrawable(activity, R.mipmap.ic_vip_head_bg)
        activity.ivHeaderBg.setImageDrawable(taskIconDrawable)
    }
}
