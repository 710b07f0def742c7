package uploader

/** OSS STS credentials as the upload-config call answers them; status 0 = usable, expiration in epoch seconds. */
class UploaderInitBean(
    private val status: Int,
    private val accessKeyId: String,
    private val accessKeySecret: String,
    private val securityToken: String,
    private val expiration: Long,
) {
    fun status(): Int = status
    fun accessKeyId(): String = accessKeyId
    fun accessKeySecret(): String = accessKeySecret
    fun securityToken(): String = securityToken
    fun expiration(): Long = expiration
}
