/*
 * Sets up the status bar of an activity's or dialog's window. setTransparent makes the bar
 * see-through and lets content lay out under it, setColor paints it a solid colour, and the icon
 * methods switch its icons between dark and light through WindowCompat's insets controller. Most
 * public names are one-line aliases that forward to these few methods. The immersive variants call
 * setTransparent first and then choose dark icons, giving a see-through bar with icons readable on
 * a light background.
 */
package app.common

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat

/** Status bar colour, transparency and icon tint. */
object StatusBarUtil {
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        // Without a context there are no resources to search, so the height is reported as 0.
        context ?: return 0
        // Looks up the platform's own status_bar_height dimension by name. getIdentifier answers 0
        // when no such resource exists, and the next line turns that into a height of 0 pixels.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Draws the content behind a transparent status bar. */
    @JvmStatic
    fun setTransparent(window: Window?) {
        window ?: return
        // The translucent flag would keep the system's scrim over the bar, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets statusBarColor below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Or-ing keeps the flags already set on the decor view. LAYOUT_FULLSCREEN places content
        // under the bar, and LAYOUT_STABLE keeps the insets steady when bars show or hide.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic fun makeTransparent(activity: Activity) = setTransparent(activity.window)
    @JvmStatic fun setupStatusBar(window: Window?) = setTransparent(window)
    @JvmStatic fun setupWindow(window: Window?) = setTransparent(window)
    @JvmStatic fun applyDialogWindowStyle(window: Window?) = setTransparent(window)

    /** Transparent bar with dark icons; true: the content now starts under the bar. */
    @JvmStatic
    fun setImmersiveStatusBar(activity: Activity): Boolean {
        setTransparent(activity.window)
        setDarkIcons(activity)
        // Always true.
        return true
    }

    /** The same for a dialog's own window (a full-screen sheet drawn under the status bar). */
    @JvmStatic
    fun setImmersiveStatusBar(dialog: Dialog): Boolean {
        // A dialog that has no window yet yields false, and nothing is changed.
        val window = dialog.window ?: return false
        setTransparent(window)
        // true here means dark icons, the same setting that setDarkIcons applies to an activity.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
        return true
    }

    @JvmStatic fun initStatusBar(activity: Activity) { setImmersiveStatusBar(activity) }
    @JvmStatic fun applyStatusBarStyle(activity: Activity) { setImmersiveStatusBar(activity) }
    @JvmStatic fun refreshStatusBarStyle(activity: Activity) = setDarkIcons(activity)

    @JvmStatic
    fun setColor(activity: Activity, color: Int) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Unlike setTransparent, this leaves the layout flags and any translucent flag as they
        // are.
        activity.window.statusBarColor = color
    }

    @JvmStatic fun setTintColor(activity: Activity, color: Int) = setColor(activity, color)

    /**
     * alpha is clamped to 0..255 and replaces the colour's own alpha. For example, alpha 128 with
     * 0xFF3366 gives 0x80FF3366, and alpha 300 is treated as 255.
     */
    @JvmStatic
    fun setStatusBarAlpha(activity: Activity, alpha: Int, color: Int) =
        setColor(activity, Color.argb(alpha.coerceIn(0, 255), Color.red(color), Color.green(color), Color.blue(color)))

    /** Dark icons, for light backgrounds. */
    @JvmStatic
    fun setDarkIcons(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }

    @JvmStatic
    fun setLightIcons(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = false
    }

    /**
     * The names refer to the bar's background: light mode means dark icons, and dark mode means
     * light icons.
     */
    @JvmStatic fun setStatusBarLightMode(activity: Activity) = setDarkIcons(activity)
    @JvmStatic fun setStatusBarDarkMode(activity: Activity) = setLightIcons(activity)

    /** Dark / light icons on a window of its own (a dialog's). */
    @JvmStatic
    fun setStatusBarLightMode(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }

    @JvmStatic
    fun setStatusBarDarkMode(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
    }
}
