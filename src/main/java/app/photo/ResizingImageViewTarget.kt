/*
 * Glide target that resizes its ImageView before a loaded drawable is shown. The drawable's
 * intrinsic width and height are passed through float2dp and divided by photoScaleRatio, then
 * capped to maxWidth and maxHeight while the aspect ratio is kept. The resulting size is written
 * to the view's layout params before the superclass sets the drawable.
 */
package app.photo

import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import nh.float2dp
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

class ResizingImageViewTarget @JvmOverloads constructor(
    target: ImageView,
    private val maxWidth: Int = 0,
    private val maxHeight: Int = 0,
    private val photoScaleRatio: Float = 3f
) : DrawableImageViewTarget(target) {
    val view: ImageView = target

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // If the view has no layout params yet, no resizing happens and the drawable is shown as
        // is.
        view.layoutParams?.let {
            var newWidth = (resource.intrinsicWidth.float2dp() / photoScaleRatio).toInt()
            var newHeight = (resource.intrinsicHeight.float2dp() / photoScaleRatio).toInt()
            // The width cap is applied first. For example, a 600×300 result with maxWidth 300
            // becomes 300×150; the height cap then checks that new height. A limit of 0 or less
            // turns its cap off.
            if (maxWidth > 0 && newWidth > maxWidth) {
                newHeight =
                    (newHeight.toFloat() * (maxWidth / newWidth.toFloat())).toInt()
                Log.d("photo_resize", "w=" + maxWidth + " h=" + newHeight + " maxW=" + maxWidth)
                newWidth = maxWidth
            }
            if (maxHeight > 0 && newHeight > maxHeight) {
                newWidth =
                    (newWidth.toFloat() * (maxHeight / newHeight.toFloat())).toInt()
                newHeight = maxHeight
            }
            // Layout params are only reassigned when the size changes, which avoids an extra
            // layout request.
            if (it.width != newWidth || it.height != newHeight) {
                it.width = newWidth
                it.height = newHeight
                view.layoutParams = it
            }
            Log.d("photo_resize", "w=" + newWidth + " h=" + newHeight)
        }
        super.onResourceReady(resource, transition)
    }
}
