package nh

import util.DensityUtils

/** This many dp in pixels (a float). */
fun Int.float2dp(): Float = DensityUtils.dpToPx(this)
