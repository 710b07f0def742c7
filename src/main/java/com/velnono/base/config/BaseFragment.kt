/*
 * Base page fragment that pairs a layout with a presenter of type T. onCreateView inflates
 * getLayoutId and creates a fresh presenter, onActivityCreated calls initView2, and onDestroyView
 * calls onDestroy on the presenter when it is an IPresenter. Data loads lazily:
 * setUserVisibleHint, onResume and onHiddenChanged each call loadData once isPageVisible holds and
 * dataLoaded is still false, and a recreated view clears that flag. Page statistics start on
 * resume or unhide and end on pause or hide, and the pageStarted flag keeps starts and ends
 * paired. Extra parameters gathered on the main thread go along with the end event.
 */
package com.velnono.base.config

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.collection.ArrayMap
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils
import app.ui.common.LoadingViewHelper
import base.IPresenter
import mvp.BaseView
import org.json.JSONException
import org.json.JSONObject
import statistics.PageStatistics
import app.common.StringUtils2

/** T is the page's presenter: an IPresenter or a presenter contract (those extend IPresenter). */
abstract class BaseFragment<T : Any> : VisibleChangeListenerFragment(), BaseView  {

    /**
     * The JVM getter is renamed so it does not clash with Fragment.getActivity(). The property is
     * set in onAttach, and reading it earlier throws UninitializedPropertyAccessException.
     */
    @get:JvmName("getAttachedActivity")
    lateinit var activity: Activity
    /**
     * Replaced on every onCreateView; the accessors below all return this field.
     */
    lateinit var mPresenter: T
    /** The attached activity (callers in many areas read it under this name). */
    @get:JvmName("nonNullActivityOf") val nonNullActivity: Activity get() = activity
    fun getNonNullActivity(): Activity = activity
    /** The same, under the name some screens use. */
    val mContext: Activity get() = activity
    fun getPresenter(): T = mPresenter
    @get:JvmName("presenterOf") val presenter: T get() = mPresenter
    open fun initData() {}
    open fun onPageReady() {}
    /** Reload the page's data (pages with a retry or pull-to-refresh override it). */
    open fun onReload() {}
    /** Load the current page of a paged list (paged pages override it). */
    open fun requestPage() {}


    /**
     * Stays null until the first put creates it through ensureExtraParams, and it is passed to
     * onPageEnd as it stands. It is an unsynchronized ArrayMap, so writers check the thread.
     */
    private var extraParams: MutableMap<String, Any>? = null

    /**
     * True between onPageStart and onPageEnd, so repeated begin or end calls do nothing.
     */
    private var pageStarted: Boolean = false
    /**
     * Set after the first visible load and reset in onCreateView, so each new view loads once.
     */
    private var dataLoaded: Boolean = false
    val lifecycleSubject: LoadingViewHelper = LoadingViewHelper()
    fun getLoadingHelper(): LoadingViewHelper = lifecycleSubject

    @LayoutRes
    abstract fun getLayoutId(): Int


    abstract fun initView2()

    abstract fun createPresenter(): T

    /**
     * 是否已经加载过数据
     */
    open fun isDataLoaded(): Boolean {
        return dataLoaded
    }

    open fun onPrepareLoad() {}

    @CallSuper
    private fun endPageTrack() {
        // Does nothing unless a start was recorded, so a pause after a hide does not end the page
        // twice.
        if (pageStarted) {
            PageStatistics.onPageEnd(this, extraParams)
            pageStarted = false
        }
    }

    @CallSuper
    private fun beginPageTrack() {
        if (!pageStarted) {
            // Start and resume are recorded together, once for each visible period.
            PageStatistics.onPageStart(this)
            PageStatistics.onPageResume(this)
            pageStarted = true
        }
    }

    fun tryBeginPageTrack() {
        // Uses Fragment.isVisible rather than isPageVisible, so the user-visible hint plays no
        // part here.
        if (isVisible) beginPageTrack()
    }

    /**
     * 页面当前是否可见
     */
    open fun isPageVisible(): Boolean {
        // All three must hold. Example: a resumed, unhidden page held off-screen with the hint
        // false is not visible.
        return userVisibleHint && !isHidden && isResumed
    }

    fun checkMainThread() {
        // Throws IllegalStateException on any thread other than the main one.
        check(Looper.getMainLooper() == Looper.myLooper()) { "请在主线程调用addExtraStatisticsParam方法" }
    }

    /**
     * 设置页面结束时的额外的统计参数
     */
    fun putExtraParam(key: String, value: Any?) {
        checkMainThread()
        // Empty keys and null values are dropped silently, and a repeated key overwrites the
        // earlier value.
        if (!TextUtils.isEmpty(key) && value != null) {
            ensureExtraParams()
            extraParams!![key] = value
        }
    }

    /**
     * 批量设置页面结束时的额外的统计参数
     */
    fun putExtraParams(params: Map<String, Any>?) {
        checkMainThread()
        // A null or empty map is ignored, and incoming entries replace existing keys.
        if (params != null && !params.isEmpty()) {
            ensureExtraParams()
            extraParams!!.putAll(params)
        }
    }

    // 检查是否已授予全部权限
    open fun hasPermissions(vararg permissions: String): Boolean {
        // An empty list returns true. The check needs activity to be attached already.
        if (permissions.isEmpty()) {
            return true
        }
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /** Runs block now while the page is visible, else once it next becomes visible. */
    fun runOnVisible(block: () -> Unit) {
        // The deferred block is queued under a random key, so each call adds its own entry and
        // runs once on the next change to visible.
        if (isVisibleState()) block() else putNextVisibleCallback(callback = block)
    }

    /** Popups open only over a visible page. */
    open fun isPopupAllowed(): Boolean = isVisibleState()

    open fun loadData() {
        // The onPrepareLoad hook always runs; load is called only when the presenter is an
        // IPresenter.
        onPrepareLoad()
        (mPresenter as? IPresenter)?.load()
    }

    open fun getPageProperties(): JSONObject? {
        val properties = JSONObject()
        try {
            val activityTitle = SensorsDataUtils.getActivityTitle(getActivity())
            if (StringUtils2.isNotEmpty(activityTitle)) {
                properties.put("\$title", activityTitle)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return properties
    }

    fun ensureExtraParams() {
        if (extraParams == null) {
            extraParams = ArrayMap()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the view exists and the host activity has been created.
        initView2()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Both onAttach overloads store the host, so activity is set whichever one the framework
        // calls.
        this.activity = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        // A new presenter is created each time the view is recreated; onDestroyView releases it.
        mPresenter = createPresenter()
        // Clearing the flag makes the next visible callback load data for the new view.
        dataLoaded = false
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (mPresenter as? IPresenter)?.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The same one-time guard appears in three callbacks, and whichever first sees the page
        // visible loads the data.
        if (!dataLoaded && isPageVisible()) {
            loadData()
            dataLoaded = true
        }
        if (!hidden) { //页面可见，重新开始统计
            tryBeginPageTrack()
        } else { //页面不可见，统计页面结束
            endPageTrack()
        }
    }

    override fun onPause() {
        super.onPause()
        endPageTrack()
    }

    override fun onResume() {
        super.onResume()
        tryBeginPageTrack()
        if (!dataLoaded && isPageVisible()) {
            loadData()
            dataLoaded = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Links the inflated view to this page's statistics key.
        PageStatistics.bindView(view, PageStatistics.pageKey(this))
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!dataLoaded && isPageVisible()) {
            loadData()
            dataLoaded = true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context is not an Activity.
        activity = context as Activity
    }
}
