package app.upload

import android.content.Context

/**
 * Upload set-up: the credentials are fetched only when the first upload asks for them
 * (the provider runs once per init; its bean is filled when the config request answers).
 */
object ImUploader {
    @Volatile private var fetch: Lazy<UploaderInitBean?> = lazy { null }

    val config: UploaderInitBean? get() = fetch.value

    @JvmStatic
    fun init(context: Context, provider: () -> UploaderInitBean) {
        fetch = lazy { provider() }
    }
}
