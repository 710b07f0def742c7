/*
 * Receives the result of one clue-list page request and writes it back into the owning
 * ReceiveClueFragment's list, adapter and refresh layout. It reads fragment.page to decide whether
 * the response replaces the list (page 1) or is appended (later pages). Every outcome, whether
 * success, failure or error, stops the pull-to-refresh spinner. Failures on later pages mark
 * load-more as failed.
 */
package com.velnono.tourists.ui

import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.entity.ReceiveClueBean
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_receive_clue.*
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseListObserver

/**
 * showLoading is true only for the fragment's initial fetch, and only decides whether the base
 * class's onSubscribe handling runs.
 */
internal class ReceiveClueCallback(private val showLoading: Boolean,   // 是否第一次加载数据
                                   private val fragment: ReceiveClueFragment, loadingViewHelper: LoadingViewHelper) : BaseListObserver<ReceiveClueBean>(loadingViewHelper) {

    override fun onSuccess(clues: ReceiveClueBean?) {
        super.onSuccess(clues)
        // The null check covers a callback arriving after the fragment's view is gone.
        if (fragment.refresh_layout != null) fragment.refresh_layout.isRefreshing = false
        if (clues?.list?.isNotEmpty() == true) {
            //判断是否是第一页
            if (fragment.page == 1) {
                // Page 1 replaces both clueList and the adapter data, so a refresh drops earlier
                // pages.
                fragment.clueList.clear()
                fragment.clueList.addAll(clues.list!!)
                fragment.adapter.setNewData(clues.list)
            } else {
                fragment.adapter.addData(clues.list!!)
                fragment.clueList.addAll(clues.list!!)
                fragment.adapter.loadMoreComplete()
            }
        } else {
            // An empty response clears the screen only on page 1. On any page it ends load-more,
            // so page 3 coming back empty keeps pages 1–2 and stops further paging.
            if (fragment.page == 1) {
                fragment.clueList.clear()
                fragment.adapter.setNewData(null)
            }
            fragment.adapter.loadMoreEnd()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        stopLoading()
    }

    override fun onFailure(baseResp: CommonResp<ReceiveClueBean>?) {
        super.onFailure(baseResp)
        ToastUtil.show(baseResp?.msg)
        stopLoading()
    }

    /**
     * Shared by onError and onFailure. Load-more failure is signalled only past page 1, because
     * page 1 is driven by pull-to-refresh.
     */
    private fun stopLoading() {
        if (fragment.refresh_layout != null) fragment.refresh_layout.isRefreshing = false
        if (fragment.page != 1) fragment.adapter.loadMoreFail()
    }

    override fun onSubscribe(d: Disposable) {
        if (showLoading)
            super.onSubscribe(d)
    }
}
