package upload

import android.os.Handler
import android.os.Looper
import app.common.PrefsStore
import app.upload.ImUploader
import com.google.gson.JsonParser
import config.BaseUrlStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.concurrent.Executors

/**
 * Uploads one local file to the object store behind the API host (multipart POST "upload") and reports
 * the stored object's path on the main thread. fileType: 1 video, anything else image.
 */
class UploadManager private constructor() {
    interface UploadCallback {
        fun onSuccess(ossName: String?, headType: String?, fileHeadType: String?)
        fun onError(msg: String)
        fun onProgress(ossName: String?, headType: String?, fileHeadType: String?, progress: Int)
    }

    /** The callback in the form the topic publisher writes it (failure as onFailure). */
    abstract class UploadListener : UploadCallback {
        abstract fun onFailure(msg: String)
        override fun onError(msg: String) = onFailure(msg)
    }

    fun uploadFile(path: String?, fileType: Int, callback: UploadCallback, tag: Any?) = upload(path, fileType, callback, tag)

    private val http = OkHttpClient()
    private val io = Executors.newSingleThreadExecutor { r -> Thread(r, "upload").apply { isDaemon = true } }
    private val main = Handler(Looper.getMainLooper())

    fun upload(path: String?, fileType: Int, callback: UploadCallback, tag: Any?) {
        val file = path?.let(::File)
        if (file == null || !file.isFile) return callback.onError("文件不存在")
        val mime = if (fileType == 1) "video/mp4" else "image/jpeg"
        io.execute {
            val result = runCatching {
                ImUploader.config // the first upload fetches the storage config (the app caches it as "oss_config_data")
                val base = BaseUrlStore(PrefsStore.context()).baseUrl
                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.name, file.asRequestBody(mime.toMediaType())).build()
                http.newCall(Request.Builder().url(base + "upload").post(body).build()).execute().use { resp ->
                    val url = JsonParser.parseString(resp.body!!.string()).asJsonObject["result"].asJsonObject["url"].asString
                    url.substringAfter("://").substringAfter('/')
                }
            }
            main.post {
                result.onSuccess { callback.onSuccess(it, mime.substringBefore('/'), file.extension) }
                    .onFailure { callback.onError("上传失败") }
            }
        }
    }

    companion object {
        private val shared by lazy { UploadManager() }
        @JvmStatic fun getInstance(): UploadManager = shared
    }
}
