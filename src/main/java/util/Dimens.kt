package util

/** This many dp in pixels, by the system display metrics. */
val Number.dp: Float get() = DensityUtils.dpToPx(this)

fun dpToPx(dp: Number): Float = DensityUtils.dpToPx(dp)
