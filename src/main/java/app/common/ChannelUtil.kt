package app.common

import android.content.Context
import android.content.pm.PackageManager

/** The install channel: the manifest's application meta-data "CHANNEL", else "official". */
object ChannelUtil {
    @JvmStatic
    fun getChannel(context: Context): String = runCatching {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("CHANNEL")?.toString()
    }.getOrNull().takeUnless { it.isNullOrEmpty() } ?: "official"
}
