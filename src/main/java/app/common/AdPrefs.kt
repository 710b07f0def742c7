package app.common

import android.content.Context
import com.velnono.base.entity.StartUpResp

/**
 * The start-up ad the backend last sent, kept for the next launch. It shows only inside its
 * start/end time (unix seconds; a missing bound is open) and only with an image.
 */
object AdPrefs {
    private const val KEY = "start_up_ad"

    private fun ad(): StartUpResp.StartUpAd? =
        JsonUtils.fromJson(PrefsStore.getString(KEY), StartUpResp.StartUpAd::class.java)

    @JvmStatic
    fun saveAd(context: Context?, ad: StartUpResp.StartUpAd) = PrefsStore.putString(KEY, JsonUtils.getGson().toJson(ad))

    @JvmStatic
    fun clearAd(context: Context?) = PrefsStore.putString(KEY, "")

    @JvmStatic
    fun isWithinAdPeriod(context: Context?): Boolean {
        val ad = ad() ?: return false
        if (ad.image_url.isNullOrEmpty()) return false
        val now = System.currentTimeMillis() / 1000
        val start = ad.start_time?.toLongOrNull()
        val end = ad.end_time?.toLongOrNull()
        return (start == null || now >= start) && (end == null || now <= end)
    }

    @JvmStatic fun getImageUrl(context: Context?): String? = ad()?.image_url
    @JvmStatic fun getAdWebUrl(context: Context?): String? = ad()?.web_url
    @JvmStatic fun getAdScheme(context: Context?): String? = ad()?.urlScheme
    @JvmStatic fun isNeedLogin(context: Context?): Boolean = ad()?.need_login == "1"
}
