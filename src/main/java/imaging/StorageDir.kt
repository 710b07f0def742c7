package imaging

import android.content.Context

/** Name of the app's folder in shared storage (used before Android 7). */
object StorageDir {
    @JvmStatic
    fun getName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()
}
