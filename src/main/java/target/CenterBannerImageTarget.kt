package target

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/** Loads an image into an ImageView and sizes the view's height to the image's aspect ratio at the view's width. */
class CenterBannerImageTarget(view: ImageView) : CustomViewTarget<ImageView, Drawable>(view) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val w = view.width.takeIf { it > 0 } ?: view.resources.displayMetrics.widthPixels
        if (resource.intrinsicWidth > 0) {
            view.layoutParams = view.layoutParams?.apply { height = w * resource.intrinsicHeight / resource.intrinsicWidth }
        }
        view.setImageDrawable(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) { view.setImageDrawable(errorDrawable) }

    override fun onResourceCleared(placeholder: Drawable?) { view.setImageDrawable(placeholder) }
}
