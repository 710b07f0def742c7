package notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object NotificationUtils {
    /** 1 when the app's notifications are switched off, 0 when they are on. */
    @JvmStatic
    fun getStatus(context: Context): Int =
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) 0 else 1
}
