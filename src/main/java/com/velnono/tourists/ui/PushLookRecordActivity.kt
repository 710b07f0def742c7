/*
 * Shows a paged list of contact records with pull-to-refresh and load-more. pageIndex is the
 * shared state: refreshes and onPushRefresh reset it to 1, load-more increments it, and
 * showPushLookList reads it to choose between replacing and appending the data. A page with fewer
 * than 10 items ends loading more. A row's confirm button asks the presenter to notify that
 * renter.
 */
package com.velnono.tourists.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R
import com.velnono.tourists.entity.PushLookListBean
import kotlinx.android.synthetic.main.activity_push_look_record.*
import app.push.PushRenterContract
import app.push.PushRenterPresenter
import app.tourists.view.PushLookView

/**
 * 联系记录
 */
class PushLookRecordActivity : BaseMvpActivity<PushRenterContract>(), PushLookView {
    
    /**
     * A one-based page number that the result handler reads, so each request sets it before
     * calling loadPage.
     */
    private var pageIndex = 1
    
    /** adapter */
    private val recordAdapter: PushLookRecordAdapter by lazy {
        PushLookRecordAdapter()
    }
    
    override fun initStatusBar() {
        super.initStatusBar()
        BltStatusBarManager(this).setStatusBarPadding(toolBar)
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
    }
    
    override fun initView() {
        srlLayout.setOnRefreshListener {
            refreshRecords()
        }
        rvRecord.layoutManager = LinearLayoutManager(this)
        // Binding first attaches the adapter to rvRecord, which the load-more and empty-view calls
        // below also use.
        recordAdapter.bindToRecyclerView(rvRecord)
        recordAdapter.setOnLoadMoreListener({ loadMoreRecords() }, rvRecord)
        recordAdapter.setOnItemChildClickListener { adapter, view, position ->
            onConfirmClick(adapter, view, position)
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar()
        initView()
        // The first load passes true to loadPage, while refreshes and load-more pass false.
        loadData()
    }
    
    /**
     * Behaves like refreshRecords: it goes back to page 1 so the result replaces the list.
     */
    override fun onPushRefresh() {
        pageIndex = 1
        presenter.loadPage(pageIndex, false)
    }
    
    override fun getLayoutId(): Int {
        return R.layout.activity_push_look_record
    }
    
    override fun createPresenter(): PushRenterContract {
        return PushRenterPresenter(this)
    }
    
    /**
     * 点击通知租客
     */
    fun onConfirmClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.tvConfirm) {
            val item = recordAdapter.getItem(position)
            // Rows that lack a push id or a mobile number are ignored.
            if (item?.pushId != null && item.userMobile != null) {
                presenter.notifyRenter(item.pushId!!, item.userMobile!!)
            }
        }
    }
    
    /**
     * 刷新联系记录
     */
    private fun refreshRecords() {
        pageIndex = 1
        presenter.loadPage(pageIndex, false)
    }
    
    /**
     * 加载更多记录
     */
    private fun loadMoreRecords() {
        pageIndex ++
        presenter.loadPage(pageIndex, false)
    }
    
    override fun loadData() {
        presenter.loadPage(pageIndex, true)
    }
    
    override fun showPushLookList(info: PushLookListBean) {
        // Page 1 stops the refresh spinner and replaces the data; the empty view is added only
        // once and only when the list view exists.
        if (pageIndex == 1) {
            srlLayout?.isRefreshing = false
            recordAdapter.setNewData(info.list)
            if (recordAdapter.emptyView == null && rvRecord != null) {
                recordAdapter.setEmptyView(R.layout.part_no_data, rvRecord)
            }
        } else {
            // A null list appends nothing.
            recordAdapter.addData(info.list ?: emptyList())
            recordAdapter.loadMoreComplete()
        }
        // A short page is the last one; for example, 7 items on page 3 end load-more, and a null
        // list counts as 0.
        if ((info.list?.size ?: 0) < 10) {
            recordAdapter.loadMoreEnd()
        }
    }
}
