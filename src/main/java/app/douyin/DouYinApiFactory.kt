package app.douyin

import android.app.Activity
import android.content.Intent

/** Holds the Douyin configuration set once at startup. */
object DouYinApiFactory {
    @JvmStatic
    var config: DouYinConfig? = null
        private set

    @JvmStatic
    fun init(config: DouYinConfig) {
        this.config = config
    }

    /** The share entry for one screen. */
    @JvmStatic
    fun create(activity: Activity): DouYinOpenApi = DouYinOpenApi(activity)
}

/** Sharing to Douyin goes through its app; isAppInstalled says whether that app is on the device. */
class DouYinOpenApi(private val activity: Activity) {
    val isAppInstalled: Boolean
        get() = try {
            activity.packageManager.getPackageInfo("com.ss.android.ugc.aweme", 0); true
        } catch (e: Exception) { false }

    /** Reads what the Douyin app sent back (extras douyin_type, douyin_error_code, douyin_sub_error_code,
     *  douyin_error_msg) and hands it to the listener; an intent without a type is an intent error. */
    fun handleIntent(intent: Intent?, listener: callback.DouYinApiListener): Boolean {
        val type = intent?.getIntExtra("douyin_type", -1) ?: -1
        if (type < 0) { listener.onIntentError(intent); return false }
        if (type != 4) { listener.onRequest(message.DouYinBaseRequest().also { it.type = type }); return true }
        listener.onShareResponse(result.DouYinShareResult.DouYinShareErrorResponse().also {
            it.errorCode = intent!!.getIntExtra("douyin_error_code", 0)
            it.subErrorCode = intent.getIntExtra("douyin_sub_error_code", 0)
            it.errorMsg = intent.getStringExtra("douyin_error_msg")
        })
        return true
    }
}
