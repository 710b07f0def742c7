package ext

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips the view to rounded corners of [radius] px, or to a circle. */
fun View.roundView(radius: Float = 0f, isCircle: Boolean = false) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            if (isCircle) outline.setOval(0, 0, view.width, view.height)
            else outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}
