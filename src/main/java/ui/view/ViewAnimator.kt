/*
 * Rounds a view by installing an outline provider and then turning on clipping to that outline.
 * The provider recomputes the shape from the view's current size each time the outline is
 * requested. Every other public method forwards to setRoundCorners with its arguments, so the
 * methods differ only in name and in which defaults apply.
 */
package ui.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips a view to rounded corners (or a circle) through its outline; alpha is the outline's opacity. */
object ViewAnimator {
    @JvmStatic
    @JvmOverloads
    fun setRoundCorners(view: View, radius: Float = 0f, isCircle: Boolean = false, alpha: Float = 1f) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // isCircle takes precedence over radius. The oval fills the view's bounds, so it
                // is a true circle only when width equals height.
                if (isCircle) outline.setOval(0, 0, v.width, v.height)
                else outline.setRoundRect(0, 0, v.width, v.height, radius)
                outline.alpha = alpha
            }
        }
        // Without clipToOutline, the outline only shapes shadows, and the content would still draw
        // past the rounded edges.
        view.clipToOutline = true
    }

    @JvmStatic @JvmOverloads
    fun setRoundCorner(view: View, radius: Float = 0f, isCircle: Boolean = false, alpha: Float = 1f) = setRoundCorners(view, radius, isCircle, alpha)
    @JvmStatic @JvmOverloads
    fun setCornerRadius(view: View, radius: Float = 0f, isCircle: Boolean = false, alpha: Float = 1f) = setRoundCorners(view, radius, isCircle, alpha)
    @JvmStatic @JvmOverloads
    fun applyShape(view: View, radius: Float = 0f, isCircle: Boolean = false, alpha: Float = 1f) = setRoundCorners(view, radius, isCircle, alpha)
    @JvmStatic
    fun roundRect(view: View, radius: Number) = setRoundCorners(view, radius.toFloat())
    @JvmStatic
    fun alpha(view: View, radius: Float, isCircle: Boolean, alpha: Float) = setRoundCorners(view, radius, isCircle, alpha)
    @JvmStatic
    fun animate(view: View, radius: Float, isCircle: Boolean, alpha: Float) = setRoundCorners(view, radius, isCircle, alpha)
}
