package app.upload

import android.content.Context

/**
 * Upload set-up: the credentials are fetched only when the first upload asks for them
 * (the provider runs once; its bean is filled when the config request answers).
 */
object ImUploader {
    private var provider: (() -> UploaderInitBean)? = null

    val config: UploaderInitBean? by lazy { provider?.invoke() }

    @JvmStatic
    fun init(context: Context, provider: () -> UploaderInitBean) {
        this.provider = provider
    }
}
