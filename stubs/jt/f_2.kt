// Stands in for the status-bar helper library (ImmersionBar) under the renamed name the code imports.
package jt

import android.app.Activity
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat

class f_2 private constructor(private val activity: Activity) {
    private var titleBar: View? = null
    private var darkFont = false
    private var navColor: Int? = null

    /** Title bar that gets the status bar's height as top padding. */
    fun k1(view: View?): f_2 { titleBar = view; return this }
    /** Dark status bar icons. */
    fun b0(dark: Boolean): f_2 { darkFont = dark; return this }
    /** Navigation bar colour. */
    fun m0(color: Int): f_2 { navColor = color; return this }
    /** Dark navigation bar icons. */
    fun Z0(dark: Boolean): f_2 { return this }
    /** Applies the settings. */
    fun T() {
        val window = activity.window ?: return
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = darkFont
        navColor?.let { window.navigationBarColor = it }
        titleBar?.let { v ->
            val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            val h = if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
            v.setPadding(v.paddingLeft, v.paddingTop + h, v.paddingRight, v.paddingBottom)
        }
    }
    /** Releases the helper. */
    fun z() { titleBar = null }

    companion object {
        @JvmStatic fun v1(activity: Activity): f_2 = f_2(activity)
    }
}
