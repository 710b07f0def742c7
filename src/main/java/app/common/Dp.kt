package app.common

import util.DensityUtils
import kotlin.math.roundToInt

/** dp in whole pixels. */
fun dpToPx(dp: Float): Int = DensityUtils.dpToPx(dp).roundToInt()
