/*
 * Static wrappers over StringUtils2 that give Java code emptiness checks, a rapid-click guard and
 * dp conversion in one place, plus a check of the device's location providers. Several methods are
 * the same StringUtils2 call under different names.
 */
package util

import android.content.Context
import android.location.LocationManager
import app.common.StringUtils2

/** Empty checks, a click guard and the location switch, for Java callers. */
object CheckUtils {
    @JvmStatic fun isNotEmpty(s: CharSequence?): Boolean = StringUtils2.isNotEmpty(s)
    @JvmStatic fun isNotEmpty(c: Collection<*>?): Boolean = StringUtils2.isNotEmpty(c)
    @JvmStatic fun hasText(s: CharSequence?): Boolean = StringUtils2.hasText(s)
    @JvmStatic fun isStringNotEmpty(s: CharSequence?): Boolean = StringUtils2.isNotEmpty(s)
    @JvmStatic fun isNotEmptyList(c: Collection<*>?): Boolean = StringUtils2.isNotEmpty(c)
    @JvmStatic fun isListNotEmpty(c: Collection<*>?): Boolean = StringUtils2.isNotEmpty(c)
    @JvmStatic fun canClick(): Boolean = StringUtils2.isNotRapidClick()
    @JvmStatic fun dpToPx(context: Context?, dp: Float): Int = StringUtils2.dp2px(context, dp)

    /** GPS or network location is switched on. */
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        // A context whose location service is missing, or is not a LocationManager, counts as
        // disabled instead of throwing.
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        // Either provider being on is enough: with GPS off and network on, the result is still
        // true.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
