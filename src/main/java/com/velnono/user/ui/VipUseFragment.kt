/*
 * Shows one month's VIP usage records of one type as a paged list, with pull-to-refresh, load-more
 * and a month picker. Every load goes through the presenter with the shared pageNum, type and
 * date. The presenter answers through showVipUsageRecord or showVipUsageError, and both read
 * pageNum to decide whether to replace, append or roll back. So pageNum must be set before each
 * request and must stay at the requested page until the reply arrives.
 */
package com.velnono.user.ui

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseFragment
import com.velnono.user.R
import com.velnono.user.adapter.VipUsageRecordAdapter
import com.velnono.user.entity.VipUsageRecordEntity

import app.common.DateWheelUtil.showDatePicker
import app.common.DateWheelUtil.getTodayFormatted as todayDate
import app.presenter.VipUsagePresenter
import app.presenter.VipUsagePresenter as VipUsagePresenterImpl
import app.userview.VipUsageView

import kotlinx.android.synthetic.main.fragment_vip_use.*

import router.Router

class VipUseFragment :BaseFragment<VipUsagePresenter>(),VipUsageView,View.OnClickListener{

    private val adapter by lazy { VipUsageRecordAdapter() }

    /**
     * The page being requested: 1 replaces the list and higher values append to it. Refresh and a
     * date change reset it to 1.
     */
    private var pageNum = 1
    /**
     * The month in yyyy-MM form; updateDateText needs exactly this hyphen-separated shape.
     */
    var date = ""
    /**
     * Stays 1 only when the fragment has no arguments bundle; a bundle without the "type" key
     * yields 0.
     */
    var type = 1
    override fun createPresenter(): VipUsagePresenterImpl {
        return VipUsagePresenterImpl(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_vip_use
    }

    override fun initView2() {
        arguments?.let {
            type = it.getInt("type")
        }
        date = todayDate("yyyy-MM")
        updateDateText()
        srlLayout.setOnRefreshListener { refreshFirstPage() }
        adapter.bindToRecyclerView(rvRecord)
        // The adapter stays in its loading-more state until a presenter callback calls
        // loadMoreComplete, loadMoreEnd or loadMoreFail.
        adapter.setOnLoadMoreListener({ loadNextPage() }, rvRecord)
        adapter.setOnItemChildClickListener { adapter, _, position ->
            openRecordModule(adapter, position)
        }
        flTime.setOnClickListener(this)
        // The first load is requested with showLoading = true; the pull-to-refresh listener
        // requests with false.
        mPresenter.loadVipUsageRecords(pageNum,type,date, showLoading = true)
    }

    private fun refreshFirstPage() {
        pageNum = 1
        mPresenter.loadVipUsageRecords(pageNum,type, date, showLoading = false)
    }

    private fun loadNextPage() {

        // The increment comes before the request so the reply is appended; showVipUsageError
        // undoes it on failure.
        ++pageNum
        mPresenter.loadVipUsageRecords(pageNum,type,date, showLoading = false)
    }

    private fun openRecordModule(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // The cast assumes every adapter item is a VipUsageRecord.
        val record = adapter.getItem(position) as VipUsageRecordEntity.VipUsageRecord
        Router.getInstance().openUrl(context, record.module_url)

    }
    private fun onDateSelected(mDate :String,i:Int){
        date = mDate
        pageNum = 1
        updateDateText()
        mPresenter.loadVipUsageRecords(pageNum,type, date, showLoading = true)
    }

    override fun hideLoading() {

    }

    override fun showVipUsageRecord(entity: VipUsageRecordEntity?) {
        // Page 1 also stops the refresh spinner and adds the empty view once; the views are
        // accessed with safe calls.
        if (pageNum == 1) {
            srlLayout?.isRefreshing = false
            adapter.setNewData(entity?.view_list)
            if (adapter.emptyView == null && rvRecord != null)
                adapter.setEmptyView(R.layout.part_no_data, rvRecord)

        } else {
            val list = entity?.view_list ?: emptyList()
            adapter.addData(list)
            adapter.loadMoreComplete()
        }
        // A page with fewer than 20 records means there is nothing more to load
        if ((entity?.view_list?.size ?: 0) < 20) adapter.loadMoreEnd()
    }

    override fun showVipUsageError(msg: String?) {
        // If page 3 fails, pageNum drops back to 2 so the next load-more asks for page 3 again; a
        // failed first page changes nothing.
        if (pageNum > 1) {
            --pageNum
            adapter.loadMoreFail()
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.flTime) {
            showDatePicker(
                mContext,
                7,
                51,
                { mDate, i -> onDateSelected(mDate, i) },
                date
            )
        }
    }
    private fun updateDateText() {
        // For yyyy-MM, split[0] is the year and split[1] the month, shown with year and month
        // characters.
        val split = date.split("-".toRegex()).toTypedArray()
        tvTime.text =
            "${split[0]}年${split[1]}月"
    }
}
