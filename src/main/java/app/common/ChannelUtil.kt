package app.common

import android.content.Context
import android.content.pm.PackageManager

/** The distribution channel the build was packaged for: the "CHANNEL" meta-data of the application, else "official". */
object ChannelUtil {
    @JvmStatic
    fun getChannel(context: Context): String = runCatching {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL")
    }.getOrNull() ?: "official"
}
