/*
 * Formats durations and timestamps for display, using the device's default time zone.
 */
package app.common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Time formatting. */
object TimeUtil {
    /** A duration as HH:mm:ss. */
    @JvmStatic
    fun millis2HHMMSS(millis: Long): String {
        val s = millis / 1000
        // For example, 3,725,999 ms is 3725 s, shown as 01:02:05. The leftover 999 ms are dropped,
        // and hours beyond 99 simply take more digits.
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
    }

    @JvmStatic
    fun isToday(millis: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = millis }
        val b = Calendar.getInstance()
        // Compares calendar year and day of year in the default time zone, so 23:59 and 00:01
        // count as different days.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    /** HH:mm for today, else yyyy-MM-dd HH:mm. */
    @JvmStatic
    fun formatTime(millis: Long): String =
        SimpleDateFormat(if (isToday(millis)) "HH:mm" else "yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(millis))
}
