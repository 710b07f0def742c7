package viewext

import android.view.View
import ui.view.ViewAnimator

/** Clips the view (and its children) to a rounded rectangle of the given radius in px. */
fun View.applyCornerRadius(radius: Number) = ViewAnimator.setRoundCorners(this, radius.toFloat())

fun roundCorners(view: View, radius: Number) = view.applyCornerRadius(radius)
