/*
 * Reads screen pixel sizes from the default display and converts between dp, sp and px using the
 * system display metrics.
 */
package app.common

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager
import kotlin.jvm.JvmStatic

object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = android.util.DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        return dm.widthPixels
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = android.util.DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        return dm.heightPixels
    }

    @JvmStatic
    fun dp2px(dpValue: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        // Adding 0.5 rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
        return (dpValue * density + 0.5f).toInt()
    }

    @JvmStatic
    fun px2dp(pxValue: Int): Int {
        val density = Resources.getSystem().displayMetrics.density
        // Truncates instead of rounding: 100 px at density 2.75 gives 36.36, so 36 dp.
        return (pxValue / density).toInt()
    }

    @JvmStatic
    fun sp2px(spValue: Int): Int {
        // Uses the scaled density, so the user's font size setting changes the result.
        val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
        return (spValue * scaledDensity + 0.5f).toInt()
    }
}
