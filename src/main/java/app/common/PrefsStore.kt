package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key/value settings in one SharedPreferences file. The application context comes from
 * init() or, before that, from the running process.
 */
@SuppressLint("StaticFieldLeak")
object PrefsStore {
    const val FILE = "app_prefs"
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun context(): Context {
        // The running Application first: a cached one would outlive it when the host creates another.
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
        return app ?: appContext!!
    }

    private val prefs: SharedPreferences get() = context().getSharedPreferences(FILE, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String): String = prefs.getString(key, null) ?: "" // callers put it straight into requests

    @JvmStatic
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    @JvmStatic
    fun saveString(key: String, value: String?) = putString(key, value)

    @JvmStatic
    fun put(key: String, value: String?) = putString(key, value)

    @JvmStatic
    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun setLoggedIn(value: Boolean) {
        putBoolean("is_logged_in", value)
        if (!value) putString("user_info", "")
    }

    @JvmStatic
    fun setPopStatus(value: Boolean) = putBoolean("pop_status", value)

    @JvmStatic
    fun putAllowAddOnlinePop(value: Boolean) = putBoolean("allow_add_online_pop", value)

    @JvmStatic
    fun putTestCity(value: Boolean) = putBoolean("is_test_city", value)

    @JvmStatic
    fun saveAreaFilter(value: String?) = putString("area_filter", value)

    @JvmStatic
    fun getAreaFilter(): String? = getString("area_filter")

    @JvmStatic
    fun isDailiaoEnabled(): Boolean = getBoolean("dailiao_enabled")

    @JvmStatic
    fun setDailiaoEnabled(value: Boolean) = putBoolean("dailiao_enabled", value)

    @JvmStatic
    fun setDailiaoPopupEnabled(value: Boolean) = putBoolean("dailiao_popup_enabled", value)

    /** Agreeing turns the 代聊 popup off (DailiaoAgreeDialog: setDailiaoPopupEnabled(false)). */
    @JvmStatic
    fun hasAgreedDailiao(): Boolean = !getBoolean("dailiao_popup_enabled", true)

    @JvmStatic
    fun isDailiaoShown(): Boolean = getBoolean("dailiao_shown")

    @JvmStatic
    fun recordDailiaoDialogShown() = putBoolean("dailiao_shown", true)

    /** The update notice saved from the version check; type "0" (no newer version known) until one is saved. */
    @JvmStatic
    fun getUpdateType(): String = prefs.getString("update_type", null) ?: "0"

    @JvmStatic
    fun getVersionName(): String = getString("update_version_name") ?: ""

    @JvmStatic
    fun getUpdateDescription(): String = getString("update_description") ?: ""

    @JvmStatic
    fun getDownloadUrl(): String = getString("update_download_url") ?: ""
}
