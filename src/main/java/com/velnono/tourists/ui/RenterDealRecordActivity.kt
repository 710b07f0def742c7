/*
 * Shows the contract generation records as a paged list through ContractRecordPresenter. The
 * activity asks the presenter for a page, and the presenter reports back through
 * showContractRecord. The page field decides whether a result replaces the list and updates the
 * total count, or is appended. A result with fewer than 20 items ends load-more.
 */
package com.velnono.tourists.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R
import com.velnono.tourists.entity.ContractGenerationRecordResp
import kotlinx.android.synthetic.main.activity_renter_deal_record.*
import app.push.ContractRecordContract
import app.push.ContractRecordPresenter
import app.tourists.view.ContractRecordView

class RenterDealRecordActivity : BaseMvpActivity<ContractRecordContract>(), ContractRecordView {

    var page = 1
    /**
     * Built by RenterDealRecordAdapterFactory on first access, which happens in onCreate.
     */
    private val adapter by lazy(RenterDealRecordAdapterFactory)
    override fun getLayoutId(): Int = R.layout.activity_renter_deal_record
    override fun createPresenter(): ContractRecordPresenter = ContractRecordPresenter(this)

    /**
     * Left empty; the first request is made from onCreate instead.
     */
    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BltStatusBarManager(this).setStatusBarTint(Color.WHITE)
        rvRecord.layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(rvRecord)
        adapter.setOnLoadMoreListener({ loadNextPage() }, rvRecord)
        // The first page is requested with true, and later pages with false.
        presenter.loadPage(page, true)
    }

    private fun loadNextPage() {
        page++
        presenter.loadPage(page, false)
    }

    @SuppressLint("SetTextI18n")
    override fun showContractRecord(info: ContractGenerationRecordResp) {
        // Page 1 replaces the data, shows the total count with the 单 suffix, and attaches the
        // empty view.
        if (page == 1) {
            adapter.setNewData(info.list)
            tvDealCount.text = "${info.contract_all_num}单"
            // The emptyView check attaches the no-data layout only once across refreshes of page
            // 1.
            if (adapter.emptyView == null && rvRecord != null) {
                adapter.setEmptyView(R.layout.part_no_data, rvRecord)
            }
        } else {
            adapter.addData(info.list ?: emptyList())
            adapter.loadMoreComplete()
        }
        // A short page is taken as the last one. For example, 12 items ends load-more, exactly 20
        // keeps it open, and a null list counts as 0.
        if ((info.list?.size ?: 0) < 20) {
            adapter.loadMoreEnd()
        }
    }
}
