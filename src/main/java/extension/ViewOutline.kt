package extension

import android.view.View
import ui.view.ViewAnimator

/** Clips the view to a circle (circle = true) or to a rounded rectangle of [radius] px. */
fun View.clipOutline(circle: Boolean = false, radius: Float = 0f) = ViewAnimator.setRoundCorners(this, radius, circle)
