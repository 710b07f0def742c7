/*
 * Shows a paged list of past pushed clues, loading page 1 when the view is created or pulled to
 * refresh, and the next page when the adapter asks for more. Each request calls getTripHistory on
 * an IO thread and delivers results on the main thread, bound until the view is destroyed, to a
 * CluesLoadObserver. That observer updates the adapter, spinner and loading helper, and records
 * the page. It also stores is_privivio_push_id, which decides whether ll_current_privivio is shown
 * and what its click opens. EventBus registration is paired between onViewCreated and
 * onDestroyView.
 */
package com.velnono.tourists.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.ApiConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.R
import com.velnono.tourists.adapter.PushCluesAdapter
import com.velnono.tourists.entity.CluePushListBean
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxFragment
import app.ui.common.LoadingViewHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_history_clues.*
import network.TouristsApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ui.request.BaseObserver

/**
 * 历史带看
 */
class HistoryCluesFragment : RxFragment() {

    private var privivioPushId: String? = null
    private val adapter = PushCluesAdapter(true)
    private val loadingHelper = LoadingViewHelper()
    /**
     * Last page that loaded successfully; only onSuccess writes it, so a failed load-more retries
     * the same next page.
     */
    private var page = 1
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_history_clues, container, false)
    }

    /**
     * Unregisters the subscription that onViewCreated registers, so each recreated view registers
     * exactly once.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvRenters.apply {
            adapter = this@HistoryCluesFragment.adapter
        }.also {
            // The RecyclerView passed as it is the one the load-more trigger is attached to.
            adapter.setOnLoadMoreListener({
                loadNextPage()
            }, it)
        }
        refreshLayout.apply {
            setOnRefreshListener {
                refreshPage()
            }
        }
        loadClues(1)
        // The spinner is started by hand here because the first load is not triggered by a pull.
        refreshLayout.apply { isRefreshing = true }
        adapter.setOnItemClickListener { adapter, view, position ->
            openClueDetail(adapter, view, position)
        }
        ll_current_privivio.apply {
            setOnClickListener {
                onPrivivioBarClick(it)
            }
        }
        EventBus.getDefault().register(this)
    }

    /**
     * 加载下一页
     */
    private fun loadNextPage() {
        loadClues(page + 1)
    }

    /**
     * 刷新
     */
    private fun refreshPage() {
        loadClues(1)
    }

    /**
     * Only items whose grab_type is "1" open the detail screen; clicks on other items do nothing.
     */
    private fun openClueDetail(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (this.adapter.getItem(position))?.also { item ->
            if (item.grab_type == "1") {
                val intent = Intent(activity, PushCluesDetailActivity::class.java)
                intent.putExtra("push_id", item.push_id)
                startActivity(intent)
            }
        }
    }

    /**
     * Page 1 replaces the list and later pages are appended, as decided by the observer.
     */
    fun loadClues(page: Int) {
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).getTripHistory(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()) //执行结果在主线程执行
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(CluesLoadObserver(page, this))
    }

    /**
     * Holds the fragment to reach its views and adapter; the bindUntilEvent call in loadClues
     * disposes it when the view is destroyed.
     */
    private class CluesLoadObserver(private val requestPage: Int, private val fragment: HistoryCluesFragment) :
        BaseObserver<CluePushListBean>() {
        override fun onFailure(resp: CommonResp<CluePushListBean>?) {
            if (requestPage == 1) {
                fragment.loadingHelper.showFailed()
                fragment.refreshLayout.isRefreshing = false
            } else {
                fragment.adapter.loadMoreFail()
            }
        }

        override fun onSuccess(bean: CluePushListBean?) {
            // Overwritten on every success, including later pages, so the bar click always uses
            // the latest value.
            fragment.privivioPushId = bean?.is_privivio_push_id
            if (requestPage == 1) {
                // The empty view is attached only once, on the first successful page-1 load.
                if (fragment.adapter.emptyView == null) {
                    fragment.adapter.setEmptyView(R.layout.empty_view, fragment.rvRenters)
                }

                fragment.loadingHelper.showContent()
                fragment.adapter.setNewData(bean?.list)
                fragment.refreshLayout.isRefreshing = false

                fragment.ll_current_privivio
                    .apply { visibility = if (!bean?.is_privivio_push_id.isNullOrBlank()) View.VISIBLE else View.GONE }
            } else {
                fragment.adapter.addData(bean?.list ?: emptyList())
                fragment.adapter.loadMoreComplete()
            }

            // A null or empty list ends load-more on any page; for example, an empty page 3 still
            // sets page to 3 and stops further loading.
            if (bean?.list.isNullOrEmpty()) {
                fragment.adapter.loadMoreEnd()
            }
            // After page 2 succeeds, the next load-more requests page 3.
            fragment.page = requestPage
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            if (requestPage == 1) {
                fragment.loadingHelper.showFailed()
                fragment.refreshLayout.isRefreshing = false
            } else {
                fragment.adapter.loadMoreFail()
            }
        }

        /**
         * Only page-1 requests show the loading state, so load-more does not cover the existing
         * list.
         */
        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            if (requestPage == 1) {
                fragment.loadingHelper.showLoading()
            }
        }
    }

    private fun onPrivivioBarClick(v: View) {
        // The blank check guards the non-null assertion on the next line.
        if (!privivioPushId.isNullOrBlank()) {
            openNavigation(privivioPushId!!)
        }
    }

    @Subscribe
    public fun onPrivivioCloseEvent(bean: CommonBean) {
        // Every CommonBean post reaches this method; only "privivio_close" reloads the first page.
        if (bean.key == "privivio_close") {
            loadClues(1)
        }
    }

    fun openNavigation(pushId: String) {
        val intent = Intent(activity, PushClueNavigationActivity::class.java)
        intent.putExtra("push_id", pushId)
        startActivity(intent)
    }
}
