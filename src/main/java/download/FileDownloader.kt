/*
 * Fetches a URL with one shared OkHttp client and writes the body to a file in the app's cache
 * folder. Every outcome, whether success or any failure, is posted to the main looper, so the
 * Callback may touch views.
 */
package download

import android.app.Application
import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/** Downloads a URL into the app's cache folder; the callback runs on the main thread. */
class FileDownloader(private val app: Application) {
    interface Callback {
        /**
         * By default this forwards to onSuccess, so an implementer overrides one of the two;
         * overriding this one means onSuccess is not called.
         */
        fun onDownloadSuccess(url: String, file: File) = onSuccess(url, file)
        /** The success under the name the online-viewing pages implement. */
        fun onSuccess(url: String, file: File) {}
        fun onFailure(url: String, e: IOException)
    }

    fun download(url: String, callback: Callback) {
        val main = Handler(Looper.getMainLooper())
        // Request.Builder.url throws IllegalArgumentException on a malformed URL; it becomes an
        // IOException failure posted like the others, and nothing is enqueued.
        val request = try { Request.Builder().url(url).build() } catch (e: IllegalArgumentException) {
            main.post { callback.onFailure(url, IOException(e)) }; return
        }
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) { main.post { callback.onFailure(url, e) } }
            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP " + it.code)
                        val file = File(app.cacheDir, "download_" + url.hashCode().toUInt() + "_" + url.substringAfterLast('/').substringBefore('?'))
                        file.outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
                        main.post { callback.onDownloadSuccess(url, file) }
                    }
                } catch (e: IOException) {
                    main.post { callback.onFailure(url, e) }
                }
            }
        })
    }

    private companion object { val client = OkHttpClient() }
}
