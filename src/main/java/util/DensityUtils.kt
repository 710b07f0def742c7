/*
 * Converts dp and sp to pixels using the system Resources' display metrics, which are read fresh
 * on each call rather than taken from an activity's configuration. Every dp-named method returns
 * dpToPx's result.
 */
package util

import android.content.res.Resources
import android.util.TypedValue

/** dp/sp to pixels by the system display metrics. */
object DensityUtils {
    private val metrics get() = Resources.getSystem().displayMetrics

    @JvmStatic fun dpToPx(dp: Number): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics)
    @JvmStatic fun dp2px(dp: Number): Float = dpToPx(dp)
    @JvmStatic fun dp(dp: Number): Float = dpToPx(dp)
    @JvmStatic fun toPx(dp: Number): Float = dpToPx(dp)
    @JvmStatic fun dpFloatToPx(dp: Float): Float = dpToPx(dp)
    /**
     * sp also scales with the system font size, so for the same number it can give more pixels
     * than dp.
     */
    @JvmStatic fun spToPx(sp: Number): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), metrics)
}
