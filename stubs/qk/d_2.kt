// Stand-in for the Douyin open SDK's renamed API factory (DouYinOpenApiFactory.create) and the API it returns.
package qk

import android.app.Activity
import android.content.Intent
import android.net.Uri
import nk.b_2

object d_2 {
    private const val PACKAGE = "com.ss.android.ugc.aweme"

    @JvmStatic
    fun a(activity: Activity?): Api = Api(activity)

    class Api(private val activity: Activity?) {
        /** Whether the Douyin app is on the device. */
        val isAppInstalled: Boolean
            get() = try { activity?.packageManager?.getPackageInfo(PACKAGE, 0) != null } catch (e: Exception) { false }

        /** Hands the request's first video to the Douyin app; false when the app is missing or there is no video. */
        fun s(request: b_2.a_2): Boolean {
            val path = request.d?.mMediaObject?.mVideoPaths?.firstOrNull() ?: return false
            if (!isAppInstalled) return false
            val uri = if (path.contains("://")) Uri.parse(path) else Uri.fromFile(java.io.File(path))
            activity?.startActivity(Intent(Intent.ACTION_SEND).setPackage(PACKAGE).setType("video/*")
                .putExtra(Intent.EXTRA_STREAM, uri).putExtra(Intent.EXTRA_TITLE, request.i)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            return true
        }
    }
}
