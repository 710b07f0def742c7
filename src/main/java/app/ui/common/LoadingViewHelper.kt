/*
 * Wraps a StateView that switches a target view among loading, error, no-data and content states.
 * It is driven through the FilterActionListener callbacks and through many named shortcuts, all of
 * which forward to those five callbacks. attachLoadingView must run first; until then every state
 * call does nothing, because stateView is null. The text of the no-data view is set through
 * onSearch.
 */
package app.ui.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import callbacks.filter.FilterActionListener
import callbacks.filter.StateView
import com.velnono.base.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 加载视图帮助类
 */
class LoadingViewHelper : FilterActionListener {

    private var messageView: TextView? = null

    private var stateView: StateView? = null

    /**
     * 绑定加载视图
     *
     * @param targetView 需要进行加载动画的视图
     * @param loadingClick 加载视图点击事件
     */
    fun attachLoadingView(targetView: View, loadingClick: () -> Unit) {
        // The target must already sit in a ViewGroup, or the cast throws. The parent is used only
        // for layout params, because the views are inflated without attaching.
        val parent = targetView.parent as ViewGroup
        val inflater = LayoutInflater.from(targetView.context)
        val noDataView = inflater.inflate(R.layout.part_no_data, parent, false).apply {
            setBackgroundColor(ContextCompat.getColor(targetView.context, R.color.default_background_color))
        }
        messageView = noDataView.findViewById<TextView>(R.id.tv_message)
        stateView = StateView.Builder()
                .target(targetView)
                .loading(inflater.inflate(R.layout.layout_loadingview, parent, false))
                .error(inflater.inflate(R.layout.layout_errorview, parent, false))
                .noData(noDataView)
                .onRetry {
                    // A retry goes back to the loading state before calling the caller's reload,
                    // then reports the click to Sensors analytics.
                    stateView?.showLoading()
                    loadingClick()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                .build()
    }

    override fun onSearch(keyword: String?) {
        messageView?.text = keyword
    }

    override fun onClear() {
        stateView?.showNoData()
    }

    override fun onShow() {
        stateView?.showLoading()
    }

    override fun onDismiss() {
        stateView?.showError()
    }

    override fun onApply() {
        stateView?.showContent()
    }

    /** Puts the loading/error/no-data views over a list's refresh layout; a tap on the error view reloads. */
    fun bindRefreshLayout(layout: View, reload: () -> Unit) = attachLoadingView(layout, reload)
    fun bindRetry(targetView: View, retry: () -> Unit) = attachLoadingView(targetView, retry)
    fun showLoading() = onShow()
    fun showContent() = onApply()
    fun hideLoading() = onApply()
    fun showError() = onDismiss()
    fun showError(msg: String?) = showFailure(msg)
    fun showFailed() = showError()
    fun showEmpty() = onClear()
    /**
     * Sets the text, then shows the no-data view, so the showError overload that takes a message
     * ends here rather than at the error view.
     */
    fun showFailure(msg: String?) { onSearch(msg); onClear() }
    fun showMessage(msg: String?) = showFailure(msg)
    fun showNetError() = showError()
    fun showLoadingView() = onShow()
    fun restore() = onApply()
    fun setEmptyMessage(msg: String?) = onSearch(msg)
}
