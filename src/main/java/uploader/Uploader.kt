package uploader

import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import android.net.Uri
import app.common.PrefsStore
import image.PhotoUtils
import upload.UploadManager
import java.io.File

/** Something running that can be stopped (upload tasks). */
interface Cancellable {
    fun cancelAll()
}

/** One upload: the local file and, once stored, its path in the object store. */
class UploadSource(val file: File?, var path: String? = null) {
    /** The stored path under the name the topic publisher reads. */
    val url: String get() = path.orEmpty()
}

/** Upload outcome (profile avatar). */
interface UploadListener {
    fun onSuccess(source: UploadSource, success: Boolean) = onComplete(source, success)
    /** The success under the name the online-viewing join page implements. */
    fun onComplete(source: UploadSource, complete: Boolean) {}
    fun onFailure(source: UploadSource, clientException: ClientException?, serviceException: ServiceException?) =
        onError(source, clientException, serviceException)
    /** The failure under the name the topic nickname page implements. */
    fun onError(source: UploadSource, clientException: ClientException?, serviceException: ServiceException?) {}
}

/** Upload outcome (renters' avatar). */
interface UploadCallback {
    fun onUploadSuccess(source: UploadSource, async: Boolean)
    fun onUploadFailure(source: UploadSource, clientEx: ClientException?, serviceEx: ServiceException?)
}

/**
 * Uploads one image file to the object store behind the API host; the stored path comes back in
 * UploadSource.path on the main thread. A missing file or a failed request reports a ClientException.
 */
object Uploader {
    @JvmStatic
    fun upload(file: File?, tag: Any?, listener: UploadListener) {
        val source = UploadSource(file)
        UploadManager.getInstance().upload(file?.path, 0, object : UploadManager.UploadCallback {
            override fun onSuccess(ossName: String?, headType: String?, fileHeadType: String?) {
                source.path = ossName
                listener.onSuccess(source, true)
            }
            override fun onError(msg: String) = listener.onFailure(source, ClientException(msg), null)
            override fun onProgress(ossName: String?, headType: String?, fileHeadType: String?, progress: Int) {}
        }, tag)
    }

    /** The form the topic pages call; [options] is not used by this store. */
    @JvmStatic
    fun upload(file: File?, tag: Any?, listener: UploadListener, options: Any?) = upload(file, tag, listener)

    /** Uploads what a content Uri holds (copied into the cache first). */
    @JvmStatic
    fun upload(uri: Uri, tag: Any?, listener: UploadListener, options: Any?) =
        upload(PhotoUtils.uriToFile(PrefsStore.context(), uri), tag, listener)

    @JvmStatic
    fun upload(file: File?, tag: Any?, callback: UploadCallback) = upload(file, tag, object : UploadListener {
        override fun onSuccess(source: UploadSource, success: Boolean) = callback.onUploadSuccess(source, success)
        override fun onFailure(source: UploadSource, clientException: ClientException?, serviceException: ServiceException?) =
            callback.onUploadFailure(source, clientException, serviceException)
    })
}

fun upload(file: File?, tag: Any?, listener: UploadListener) = Uploader.upload(file, tag, listener)
