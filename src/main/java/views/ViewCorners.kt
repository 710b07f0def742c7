package views

import android.view.View
import extension.clipOutline

/** Rounds the view's corners to [radius] px by clipping its outline. */
fun View.roundCorners(radius: Float) = clipOutline(radius = radius)
