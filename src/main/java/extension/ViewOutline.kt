package extension

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips the view to a circle (circle = true) or to a rounded rectangle of [radius] px. */
fun View.clipOutline(circle: Boolean = false, radius: Float = 0f) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            if (circle) outline.setOval(0, 0, view.width, view.height)
            else outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}
