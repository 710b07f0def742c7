/*
 * Shares a local video through the aweme open SDK. The file path, or a content URI on newer
 * Android, goes into a VideoObject wrapped in MediaContent, which is set on a request along with
 * the title and passed to douYinApi.s.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.base.VideoObject
import com.elvalio.baseui.album.BltFileProvider.Companion.getFileUri
import java.io.File
import nk.b_2
import qk.d_2

object VideoShareHelper {
    @JvmStatic
    fun shareVideo(context: Context, title: String?, filePath: String) {
        val douYinApi = d_2.a(context.asActivity())
        val request = b_2.a_2().apply {
            val localVideos = ArrayList<String>().apply {
                // From Android N on, raw file paths cannot be exposed to other apps, so a
                // FileProvider content URI is passed instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    add(filePath)
                } else {
                    add(toContentUri(context, filePath))
                }
            }
            val video = VideoObject().apply {
                mVideoPaths = localVideos
            }
            d = MediaContent().apply {
                mMediaObject = video
            }
            i = title
            l = 1
        }
        douYinApi.s(request)
    }

    private fun toContentUri(context: Context, filePath: String): String {
        val imageFile = File(filePath)
        val contentUri: Uri = getFileUri(context, imageFile)
        // Read access is granted to both aweme packages so that either installed variant can open
        // the content URI.
        context.grantUriPermission("com.ss.android.ugc.aweme", contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.grantUriPermission("com.ss.android.ugc.aweme.lite", contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return contentUri.toString()
    }
}
