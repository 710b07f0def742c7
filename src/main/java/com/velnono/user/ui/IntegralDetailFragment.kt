/*
 * Shows one month of wallet records of a single type as a paged list, with pull-to-refresh,
 * load-more and a month picker. initView2 reads the type, defaults the month to the current one
 * and makes the first request. Refresh, load-more and month changes all call loadWalletRecords
 * with the shared page, type and date fields. Results come back through showWalletRecord or
 * showWalletMessage, which choose between replacing and appending by the value of page at that
 * moment. Tapping a record opens its module_url or, failing that, the house detail screen.
 */
package com.velnono.user.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.DateWheelUtil
import app.presenter.WalletRecordPresenter
import app.presenter.WalletRecordView
import app.userview.WalletView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseFragment
import com.velnono.user.R
import com.velnono.user.adapter.IntegralDetailAdapter
import com.velnono.user.entity.WalletRecordEntity
import router.NavigationHelper
import router.Router

class IntegralDetailFragment : BaseFragment<WalletRecordView>(), WalletView, View.OnClickListener {

    private var type: Int = 1//默认类型
    private var page = 1
    private var date = ""

    /**
     * 创建 Presenter
     */
    override fun createPresenter(): WalletRecordPresenter {
        return WalletRecordPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_integral_detail
    }

    override fun initView2() {
        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key, so the default of 1 survives only when
            // there are no arguments at all; the hosting activity always supplies 2 or 1.
            type = arguments?.getInt("type") ?: type
        }

        // updateDateText splits this value on "-", so the date kept here must keep the "yyyy-MM"
        // shape, as must values returned by the picker.
        date = DateWheelUtil.getTodayFormatted("yyyy-MM")
        updateDateText()

        requireView().findViewById<SwipeRefreshLayout>(R.id.srlLayout).setOnRefreshListener {
            refreshData()
        }

        getAdapter().bindToRecyclerView(requireView().findViewById(R.id.rvRecord))
        getAdapter()
            .setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                loadMoreData()
            }, requireView().findViewById(R.id.rvRecord))
        getAdapter()
            .setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }

        requireView().findViewById<TextView>(R.id.tvTime).setOnClickListener(this)

        // The first load and a month change pass true, while pull-to-refresh and load-more pass
        // false.
        mPresenter.loadWalletRecords(page, type, date, true);
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        page = 1
        mPresenter.loadWalletRecords(page, type, date, false)
    }

    /**
     * 加载更多
     */
    private fun loadMoreData() {
        // The page is bumped before the request. If the request fails, showWalletMessage steps it
        // back so the next load-more asks for the same page again.
        page++
        mPresenter.loadWalletRecords(page, type, date, false)
    }

    /**
     * item点击
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val record = adapter.getItem(position) as WalletRecordEntity.WalletRecord
        // module_url takes priority, so a record with both a URL and a house_id opens the URL.
        if (record.module_url?.isNotEmpty() == true) {
            Router.getInstance().openUrl(context, record.module_url)
        } else if (record.house_id?.isNotEmpty() == true) {
            val bundle = Bundle()
            bundle.putString("house_id", record.house_id)
            // Type 2 (the first tab) sends entrance 7; any other type sends 8.
            if (type == 2) {
                bundle.putString("entrance", "7")
            } else {
                bundle.putString("entrance", "8")
            }
            NavigationHelper
                .openWithBundle(nonNullActivity, "/OARHouseModule/goToHouseDetail", bundle)
        }
    }

    /**
     * 获取适配器
     */
    private val adapter by lazy { IntegralDetailAdapter() }


    @JvmName("adapterOf") private fun getAdapter(): IntegralDetailAdapter = adapter

    /**
     * 按月选择后更新日期并从第一页重新拉取列表
     */
    private fun onDateSelected(date: String, position: Int) {
        this.date = date
        // Resetting to page 1 makes the next response replace the list instead of appending to it,
        // and hands the spinner handling to the page-1 branch.
        this.page = 1
        updateDateText()
        mPresenter.loadWalletRecords(page, type, this.date, true)
    }

    /**
     * 设置数据
     */
    override fun showWalletRecord(entity: WalletRecordEntity?) {
        // The total is updated from every response, load-more pages included.
        requireView().findViewById<TextView>(R.id.tvTotal).text = entity?.points_total
        if (page == 1) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.srlLayout)?.isRefreshing = false
            getAdapter().setNewData(entity?.list)

            // The empty view is installed once, on the first page-1 response, and reused
            // afterwards.
            if (getAdapter().emptyView == null) {
                if (requireView().findViewById<RecyclerView>(R.id.rvRecord) != null) {
                    getAdapter().setEmptyView(
                        R.layout.part_no_data,
                        requireView().findViewById(R.id.rvRecord)
                    )
                }
            }
        } else {
            getAdapter().addData(entity?.list ?: emptyList())
            getAdapter().loadMoreComplete()
        }

        // 20 is treated as the page size. A short page, for example 12 records, or a null list
        // counted as 0, means there is nothing more, so further load-more is switched off.
        if ((entity?.list?.size ?: 0) < 20) {//加载不更多
            getAdapter().loadMoreEnd()
        }
    }

    override fun showWalletMessage(errMsg: String?) {
        // On a page-1 failure only the refresh spinner stops and the current list stays. On a
        // later page the counter is rolled back and the adapter shows its load-more failure state.
        if (page == 1) {
            view?.findViewById<SwipeRefreshLayout>(R.id.srlLayout)?.isRefreshing = false
        } else {
            page--
            getAdapter().loadMoreFail()
        }
    }

    override fun onComplete() {

    }

    /**
     * 日期区间展示
     */
    private fun updateDateText() {
        // A "yyyy-MM" value splits into the year and month parts, shown with the 年 and 月 suffixes.
        // A value without "-" would make split[1] throw.
        val split = date.split("-".toRegex()).toTypedArray()
        requireView().findViewById<TextView>(R.id.tvTime).text =
            split[0] + "年" + split[1] + "月"
    }

    /**
     * 点击事件回调
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvTime -> {//按月选择
                DateWheelUtil.showDatePicker(
                    nonNullActivity,
                    7,
                    51,
                    { value, selectedIndex ->
                        onDateSelected(value, selectedIndex)
                    },
                    date
                )
            }
        }
    }
}
