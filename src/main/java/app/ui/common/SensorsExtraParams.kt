/*
 * Collects extra key-value properties for an activity's page-view analytics event. addParam may
 * only be called on the main thread and fills a map created on first use. trackPageView merges
 * that map with the page title and hands the result to PageStatistics. release unregisters this
 * object and passes the map on.
 */
package app.ui.common

import android.app.Activity
import android.os.Looper
import android.text.TextUtils
import app.common.StringUtils2
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils
import statistics.PageStatistics
import androidx.collection.ArrayMap

/**
 * 神策埋点事件扩展参数
 */
class SensorsExtraParams {

    /**
     * 数据元素
     */
    private var params: MutableMap<String, Any?>? = null

    /**
     * 当前activity
     */
    internal var activity: Activity? = null

    /**
     * 添加扩展参数
     */
    fun addParam(key: String, value: Any?) {
        checkMainThread()
        // Empty keys and null values are skipped, so the map never holds nulls. A repeated key
        // replaces the earlier value.
        if (!TextUtils.isEmpty(key) && value != null) {
            ensureParams()
            params?.put(key, value)
        }
    }

    /**
     * 校验是否在主线程调用
     */
    private fun checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalStateException("请在主线程调用addExtraStatisticsParam方法")
        }
    }

    /**
     * 确保数据不为空
     */
    private fun ensureParams() {
        if (params == null) {
            params = ArrayMap()
        }
    }

    /**
     * 追溯预置的页面打开事件
     */
    fun trackPageView() {
        val param = ArrayMap<String, Any?>()
        param["page_title"] = SensorsDataUtils.getActivityTitle(activity)
        if (StringUtils2.isNotEmpty(params)) {
            param.putAll(params!!)
        }
        PageStatistics.trackPage(this, param)
    }

    /**
     * 清空资源
     */
    internal fun release() {
        PageStatistics.untrackPage(this)
        PageStatistics.releaseParams(params)
    }
}
