package ext

import android.view.View
import ui.view.ViewAnimator

/** Clips the view to rounded corners of [radius] px, or to a circle. */
fun View.roundView(radius: Float = 0f, isCircle: Boolean = false) = ViewAnimator.setRoundCorners(this, radius, isCircle)

/** Clips the view to rounded corners of [radius] px. */
fun View.clipRoundRect(radius: Float) = roundView(radius)
