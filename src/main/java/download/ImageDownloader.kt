package download

import android.app.Application
import java.io.File
import java.io.IOException

/** Downloads an image into the cache (through FileDownloader); the callback runs on the main thread. */
class ImageDownloader(app: Application) {
    interface Callback {
        fun onImageDownloaded(url: String, savedFilePath: File)
        fun onFailure(url: String, e: IOException)
    }

    private val files = FileDownloader(app)

    fun download(url: String, callback: Callback) = files.download(url, object : FileDownloader.Callback {
        override fun onDownloadSuccess(url: String, file: File) = callback.onImageDownloaded(url, file)
        override fun onFailure(url: String, e: IOException) = callback.onFailure(url, e)
    })
}
