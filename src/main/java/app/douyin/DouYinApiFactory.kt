package app.douyin

import android.app.Activity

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
}
