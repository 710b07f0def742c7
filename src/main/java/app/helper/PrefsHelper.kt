package app.helper

import app.common.PrefsStore

/** Key-value settings in the app's preferences file (the same store as PrefsStore). */
object PrefsHelper {
    @JvmStatic
    fun get(key: String, def: String?): String? = PrefsStore.getString(key).ifEmpty { def }

    /** Booleans are kept as booleans, anything else as its text (null removes nothing, stores null). */
    @JvmStatic
    fun put(key: String, value: Any?) {
        if (value is Boolean) PrefsStore.putBoolean(key, value) else PrefsStore.putString(key, value?.toString())
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = PrefsStore.putBoolean(key, value)

    @JvmStatic
    fun getCacheInfo(key: String, def: Boolean): Boolean = PrefsStore.getBoolean(key, def)
}
