package upload

/**
 * Uploads an image through UploadManager and reports it under the caller's tag: the local path, the
 * tag and the stored file's URL path.
 */
class ImageUploader private constructor() {
    interface UploadCallback {
        fun onProgress(uniqueTag: String?, filePath: String?, fileUrl: String?, progress: Int)
        fun onSuccess(filePath: String?, uniqueTag: String?, fileUrl: String?)
        fun onError(error: String)
    }

    fun upload(filePath: String, fileType: Int, callback: UploadCallback, uniqueTag: String) {
        UploadManager.getInstance().upload(filePath, fileType, object : UploadManager.UploadCallback {
            override fun onSuccess(ossName: String?, headType: String?, fileHeadType: String?) =
                callback.onSuccess(filePath, uniqueTag, ossName)
            override fun onError(msg: String) = callback.onError(msg)
            override fun onProgress(ossName: String?, headType: String?, fileHeadType: String?, progress: Int) =
                callback.onProgress(uniqueTag, filePath, ossName, progress)
        }, uniqueTag)
    }

    companion object {
        private val shared by lazy { ImageUploader() }
        @JvmStatic fun getInstance(): ImageUploader = shared
    }
}
