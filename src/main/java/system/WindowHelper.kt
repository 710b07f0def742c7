package system

import android.view.Window
import androidx.core.view.WindowCompat

/** Window settings of the full-screen pages. */
object WindowHelper {
    /** false lays the content out under the status and navigation bars (the page pads itself from the insets). */
    @JvmStatic
    fun setFitsSystemWindows(window: Window, fits: Boolean) = WindowCompat.setDecorFitsSystemWindows(window, fits)
}
