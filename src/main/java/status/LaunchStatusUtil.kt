package status

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Launch-time permission status reported by MainActivity: 1 = notifications switched off for the app, 0 = on. */
object LaunchStatusUtil {
    @JvmStatic
    fun getStatus(context: Context): Int = if (NotificationManagerCompat.from(context).areNotificationsEnabled()) 0 else 1
}
