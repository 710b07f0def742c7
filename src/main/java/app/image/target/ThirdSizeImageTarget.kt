/*
 * Shows a drawable at one third of its intrinsic size, treated as dp and converted to pixels, and
 * resizes the ImageView to match. getSize always asks Glide for the original size, so setResource
 * sees the full intrinsic dimensions.
 */
package app.image.target

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import util.DensityUtils
import kotlin.math.roundToInt

class ThirdSizeImageTarget(view: ImageView) : DrawableImageViewTarget(view) {
    override fun setResource(resource: Drawable?) {
        if (resource == null) {
            super.setResource(resource)
            return
        }
        val w = resource.intrinsicWidth
        val h = resource.intrinsicHeight
        // For a 300x150 image this asks dpToPx for 100 dp by 50 dp, then rounds each result to
        // whole pixels.
        val tw = DensityUtils.dpToPx(w / 3f).roundToInt()
        val th = DensityUtils.dpToPx(h / 3f).roundToInt()
        // Layout params are set only when either side differs, which avoids a needless relayout.
        if (view.width != tw || view.height != th) {
            view.layoutParams = view.layoutParams.also {
                it.width = tw
                it.height = th
            }
        }
        super.setResource(resource)
    }

    // Int.MIN_VALUE asks for the original size in both dimensions
    @SuppressLint("MissingSuperCall")
    override fun getSize(cb: SizeReadyCallback) {
        cb.onSizeReady(Int.MIN_VALUE, Int.MIN_VALUE)
    }
}
