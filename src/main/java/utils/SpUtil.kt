package utils

import app.common.PrefsStore

/**
 * The home page's preference writes. The update values go under the keys PrefsStore's update
 * getters read, so the update screen sees what the home page saved.
 */
object SpUtil {
    fun putValue(key: String, value: String?) = PrefsStore.putString(key, value)
    fun putString(key: String, value: String?) = PrefsStore.putString(key, value)
    fun putBoolean(key: String, value: Boolean) = PrefsStore.putBoolean(key, value)
    fun saveUpdateType(type: Int) = PrefsStore.putString("update_type", type.toString())
    fun saveVersionNumber(version: String?) = PrefsStore.putString("update_version_name", version)
    fun saveVersionTip(tip: String?) = PrefsStore.putString("update_description", tip)
    fun saveVersionUrl(url: String?) = PrefsStore.putString("update_download_url", url)
    fun isDailiaoOpen(): Boolean = PrefsStore.isDailiaoEnabled()
    fun isDailiaoAgreed(): Boolean = PrefsStore.hasAgreedDailiao()
}
