/*
 * Shows a paged list of exchange records with pull-to-refresh and load-more. The page counter
 * drives every request: initViews asks the presenter for page 1, a refresh resets it to 1, and a
 * load-more raises it by one before asking. The presenter answers through showExchangeRecords,
 * which replaces the list for page 1 and appends for later pages, so page must still hold the
 * requested number when the answer arrives.
 */
package com.velnono.homemodule.ui

import android.os.Bundle
import android.view.View
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.homemodule.R
import com.velnono.homemodule.adapter.ExchangeRecordAdapter
import com.velnono.homemodule.bean.ExchangeRecordList
import app.exchange.ExchangeRecordPresenter
import app.exchange.PageStateView
import kotlinx.android.synthetic.main.activity_exchange_record.*
import home.view.ExchangeRecordView

class ExchangeRecordActivity : BaseMvpActivity<PageStateView>(), ExchangeRecordView, View.OnClickListener {
    /**
     * Page number of the latest request, starting at 1; showExchangeRecords reads it to choose
     * between replacing the list and appending to it.
     */
    private var page = 1
    private val adapter by lazy { ExchangeRecordAdapter() }
    override fun initStatusBar() {
        super.initStatusBar()
        BltStatusBarManager(this).setStatusBarPadding(tool_bar)
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
    }
    override fun showExchangeRecords(list: ExchangeRecordList?) {
        if (page == 1) {
            srlLayout?.isRefreshing = false
            adapter.setNewData(list?.getList())
            // The empty view is attached once, the first time page 1 arrives, and only if the list
            // view exists.
            if (adapter.emptyView == null && rvInvite != null) {
                adapter.setEmptyView(R.layout.part_no_data, rvInvite)
            }
        } else {
            adapter.addData(list?.getList() ?: listOf())
            adapter.loadMoreComplete()
        }
        // a page with fewer than 20 records is the last one
        if (list?.getList()?.size ?: 0 < 20) {
            adapter.loadMoreEnd()
        }
    }
    override fun showExchangeTip(tips: String?) {
    }

    override fun onDataEmpty() {
    }

    fun initViews() {
        srlLayout.setOnRefreshListener { resetAndLoad() }
        adapter.bindToRecyclerView(rvInvite)
        adapter.setOnLoadMoreListener({ loadNextPage() }, rvInvite)
        // Only this first request passes true; refresh and load-more pass false.
        presenter.onPageStateChanged(page, true)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }
    private fun resetAndLoad() {
        page = 1
        presenter.onPageStateChanged(page, false)
    }
    private fun loadNextPage() {
        page += 1
        presenter.onPageStateChanged(page, false)
    }
    override fun getLayoutId() = R.layout.activity_exchange_record
    override fun createPresenter() = ExchangeRecordPresenter(this)

    override fun onClick(v: View?) {
    }
}
