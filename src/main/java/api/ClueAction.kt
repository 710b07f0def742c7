package api

import app.common.PrefsStore
import okhttp3.Interceptor
import okhttp3.Response

/** Tags every request as coming from the Android app, with its version and device id. */
class ClueAction : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val ctx = PrefsStore.context()
        val version = try {
            ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        val builder = chain.request().newBuilder()
            .header("platform", "android")
            .header("version", version)
        PrefsStore.getString("udid")?.takeIf { it.isNotEmpty() }?.let { builder.header("udid", it) }
        return chain.proceed(builder.build())
    }
}
