package app.upload

/** Object-storage credentials and target, filled from GET getObjectStorageConfig. Times in epoch seconds. */
class UploaderInitBean {
    var bucket: String? = null
    var uploadAll: Int = 0
    var endPoint: String? = null
    var secretId: String? = null
    var secretKey: String? = null
    var token: String? = null
    var type: Int = 0
    var startTime: Long = 0
    var expiredTime: Long = 0
}
