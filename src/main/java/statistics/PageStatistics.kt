package statistics

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * Page analytics: a page's visible time between start and end, and one-off events, sent through
 * the analytics SDK (which drops them until it is initialised).
 */
object PageStatistics {
    private val started = HashMap<String, Long>()

    @JvmStatic
    fun pageKey(page: Any): String = page.javaClass.name + "@" + System.identityHashCode(page)

    @JvmStatic
    fun createParams(page: Any): MutableMap<String, Any?> = hashMapOf("page_name" to page.javaClass.simpleName)

    @JvmStatic
    fun onPageStart(page: Any) {
        started[pageKey(page)] = SystemClock.elapsedRealtime()
    }

    @JvmStatic fun onPageResume(page: Any) = Unit
    @JvmStatic fun beginTracking(page: Any) = onPageStart(page)
    @JvmStatic fun trackPageStart(page: Any) = Unit

    /** Sends "page_leave" with the page's name, its visible time in ms and the extra params. */
    @JvmStatic
    fun onPageEnd(page: Any, extra: Map<String, Any?>?) {
        val start = started.remove(pageKey(page)) ?: return
        val props = HashMap<String, Any?>(extra ?: emptyMap())
        props["page_name"] = page.javaClass.simpleName
        props["event_duration"] = SystemClock.elapsedRealtime() - start
        report("page_leave", props)
    }

    @JvmStatic fun endTracking(page: Any, extra: Map<String, Any?>?) = onPageEnd(page, extra)

    @JvmStatic
    fun trackPage(owner: Any, params: Map<String, Any?>) = report("page_view", params)

    @JvmStatic fun untrackPage(owner: Any) { started.remove(pageKey(owner)) }

    @JvmStatic fun releaseParams(params: MutableMap<String, Any?>?) { params?.clear() }

    /** Tags a page's root view with its page key or params, for click events. */
    @JvmStatic
    fun bindView(view: View?, key: Any?) {
        view?.tag = key
    }

    /** A push notification event: its code, the action (2 = opened) and its text. */
    @JvmStatic
    fun record(code: String?, action: Int, text: String?) =
        report("push_notification", mapOf("push_code" to code, "push_action" to action, "push_text" to text))

    @JvmStatic
    fun report(event: String, props: Map<String, Any?>) {
        val json = JSONObject()
        props.forEach { (k, v) -> json.put(k, v ?: JSONObject.NULL) }
        try {
            SensorsDataAPI.sharedInstance().track(event, json)
        } catch (e: Exception) {
            // Analytics never stops a page.
        }
    }
}
