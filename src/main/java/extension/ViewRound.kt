package extension

import android.view.View
import ui.view.ViewAnimator

/** Rounds the view's corners by [radius] px. */
fun View.roundRect(radius: Number) = ViewAnimator.roundRect(this, radius)
