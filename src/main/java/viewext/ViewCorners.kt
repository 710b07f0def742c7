package viewext

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips the view (and its children) to a rounded rectangle of the given radius in px. */
fun View.applyCornerRadius(radius: Number) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
    }
    clipToOutline = true
}

fun roundCorners(view: View, radius: Number) = view.applyCornerRadius(radius)
