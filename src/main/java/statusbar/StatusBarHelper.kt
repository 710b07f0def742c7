package statusbar

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat

/**
 * Status and navigation bar set-up for one activity: collects the settings, [init] applies them
 * (title bar padded below the status bar, icon styles, navigation bar colour).
 */
class StatusBarHelper private constructor(private val activity: Activity) {
    private var titleBar: View? = null
    private var darkFont = false
    private var navigationColor: Int? = null
    private var navigationDark = false

    companion object {
        @JvmStatic fun with(activity: Activity) = StatusBarHelper(activity)

        /** The page's usual bar: dark icons on a light page. */
        @JvmStatic fun applyStatusBarStyle(activity: Activity) = with(activity).darkFont(true).init()

        /** Pads the page's head view below the status bar (dark icons). */
        @JvmStatic fun applyHeadPadding(activity: Activity, head: View?) = with(activity).titleBar(head).darkFont(true).init()
    }

    fun titleBar(view: View?) = apply { titleBar = view }
    fun darkFont(dark: Boolean) = apply { darkFont = dark }
    fun navigationBarColor(color: Int) = apply { navigationColor = color }
    fun navigationDarkIcon(dark: Boolean) = apply { navigationDark = dark }

    fun init() {
        val window = activity.window
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = darkFont
        controller.isAppearanceLightNavigationBars = navigationDark
        navigationColor?.let { window.navigationBarColor = it }
        titleBar?.let { bar ->
            val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            val top = if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
            bar.setPadding(bar.paddingLeft, top, bar.paddingRight, bar.paddingBottom)
        }
    }
}
