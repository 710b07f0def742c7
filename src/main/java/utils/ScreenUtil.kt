/*
 * Gives the current display width in pixels from the context's resources.
 */
package utils

import android.content.Context

object ScreenUtil {
    @JvmStatic fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
