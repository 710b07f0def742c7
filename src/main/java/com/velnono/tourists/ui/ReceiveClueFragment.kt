/*
 * Shows the received clues as a paged list, ten per request, with pull-to-refresh and
 * scroll-to-load-more. The mutable page counter, clueList and adapter are public because each
 * request's ReceiveClueCallback reads page and updates the list and adapter. Refresh and retry set
 * page to 1 before fetching, and load-more increments it first. initViews runs from
 * onActivityCreated, after onCreateView has inflated the views it binds.
 */
package com.velnono.tourists.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.ApiConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.R
import com.velnono.tourists.adapter.ReceiveClueAdapter
import com.velnono.tourists.entity.ReceiveClueBean
import com.trello.rxlifecycle2.components.support.RxFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_receive_clue.*
import app.ui.common.LoadingViewHelper
import network.TouristsApi

class ReceiveClueFragment : RxFragment() {

    /**
     * A 1-based page number. The callback treats 1 as "replace" and anything higher as "append".
     */
    var page = 1
    var adapter: ReceiveClueAdapter = ReceiveClueAdapter()
    /**
     * A copy of the rows shown in the adapter, maintained by ReceiveClueCallback.
     */
    var clueList = ArrayList<ReceiveClueBean.ReceiveClue>()
    private val refreshHelper: LoadingViewHelper = LoadingViewHelper()

    private fun initViews() {
        adapter.bindToRecyclerView(rv_list)
        //请求列表数据
        fetchClues(true)
        // 下拉刷新
        refresh_layout.setOnRefreshListener { refreshFirstPage() }
        // 上拉加载下一页
        val onLoadMoreListener = BaseQuickAdapter.RequestLoadMoreListener { loadNextPage() }
        adapter.setOnLoadMoreListener(onLoadMoreListener, rv_list)
        //无网络加载
        refreshHelper.attachLoadingView(refresh_layout) {
            page = 1
            fetchClues(false)
        }
        adapter.setEmptyView(R.layout.empty_view_tourists_list, rv_list)
    }

    /**
     * 请求线索列表数据
     *
     * @param isFirst 是否首次加载数据
     */
    private fun fetchClues(isFirst: Boolean) {
        // The page number is sent as a string with a fixed page size of "10". bindToLifecycle ends
        // the subscription with the fragment's lifecycle.
        val observable = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
            .getClueOrderList(page.toString(), "10")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<CommonResp<ReceiveClueBean>>())
        observable.subscribe(ReceiveClueCallback(isFirst, this, refreshHelper))
    }

    private fun refreshFirstPage() {
        page = 1
        fetchClues(false)
    }

    /**
     * 加载下一页数据
     */
    private fun loadNextPage() {
        // Incremented before fetching, so the request asks for the next page; e.g. after page 2 is
        // shown it requests page 3.
        page++
        fetchClues(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_receive_clue, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }
}
