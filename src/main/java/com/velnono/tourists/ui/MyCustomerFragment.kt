/*
 * Shows a paged customer list that can be filtered by a search term. Every request goes through
 * requestCustomers, which reads the search field and asks the presenter for the current page. The
 * answer comes back through showCustomer or showCustomerError, which replace the list for page 1
 * and append to it for later pages. The page counter is state shared by all of these. A
 * pull-to-refresh that arrives during a load-more is held in refreshPending and run once that
 * load-more has answered.
 */
package com.velnono.tourists.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.config.BaseFragment
import com.velnono.tourists.R
import com.velnono.tourists.adapter.MyCustomerAdapter
import com.velnono.tourists.entity.MyCustomerBean
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import app.tourists.view.MyCustomerView
import kotlinx.android.synthetic.main.fragment_my_customer.*
import presenter.ElementUtils
import presenter.MyCustomerPresenter
import router.NavigationHelper

@StabilityInferred(parameters = 0)
@SensorsDataFragmentTitle(title = "我的客户")
class MyCustomerFragment : BaseFragment<ElementUtils>(), MyCustomerView, View.OnClickListener {
    /**
     * The page the next answer belongs to; showCustomer and showCustomerError read it to decide
     * between replacing the list and appending to it.
     */
    private var page = 1
    private var refreshPending = false
    private val adapter by lazy { MyCustomerAdapter() }

    fun refreshFirstPage() {
        // A refresh asked for while a later page is loading waits until that page returns.
        if (adapter.isLoading) {
            refreshPending = true
            return
        }
        page = 1
        requestCustomers(false)
    }

    fun loadMore() {
        // Raised before the request so the answer is appended; if the request fails,
        // showCustomerError lowers it again, so a retry asks for the same page.
        page += 1
        requestCustomers(false)
    }

    override fun getLayoutId() = R.layout.fragment_my_customer

    override fun initData() {
    }

    override fun initView2() {
        rv_customers.adapter = adapter
        adapter.setOnLoadMoreListener({ loadMore() }, rv_customers)
        refresh_layout.setOnRefreshListener { refreshFirstPage() }
        // Only the tvSelect child opens the house detail, and only when that row has a non-empty
        // house_id.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvSelect) {
                val houseId = adapter.getItem(position)?.house_id
                if (!houseId.isNullOrEmpty()) {
                    val bundle = Bundle().apply {
                        putString("house_id", houseId)
                        putString("entrance", "18")
                    }
                    NavigationHelper.instance.openWithBundle(context, "/OARHouseModule/goToHouseDetail", bundle)
                }
            }
        }
        clSearch.setOnClickListener(this)
        ivClearSearch.setOnClickListener(this)
        // The first load shows the loading indicator; refresh and load-more pass false because
        // their own widgets show progress.
        requestCustomers(true)
    }

    private fun requestCustomers(showLoading: Boolean) {
        val tvSearch = requireView().findViewById<TextView>(R.id.tvSearch)
        val text = tvSearch.text
        // The hint text means no search term has been entered
        getPresenter().loadCustomers(page, if (text.isNullOrEmpty() || text == "输入微信名查询") null else text.toString(), showLoading)
    }

    override fun createPresenter(): MyCustomerPresenter {
        return MyCustomerPresenter(this, lifecycleSubject)
    }

    override fun showCustomer(data: MyCustomerBean) {
        if (page == 1) {
            refresh_layout?.isRefreshing = false
            adapter.setNewData(data.list)
            // The empty view is attached only once, on the first answer for page 1.
            if (adapter.emptyView == null) {
                val rvCustomers = rv_customers
                if (rvCustomers != null) {
                    adapter.setEmptyView(R.layout.part_no_data, rvCustomers);
                }
            }
        } else {
            adapter.addData(data.list ?: emptyList())
            adapter.loadMoreComplete()
        }
        // A page shorter than 20 rows is taken as the last one: 15 rows ends load-more, while 20
        // rows lets the list ask for page + 1.
        if ((data.list?.size ?: 0) < 20) {
            adapter.loadMoreEnd()
        }
        // The refresh that refreshFirstPage put off runs here, after the load-more it waited for
        // has answered.
        if (refreshPending) {
            refreshPending = false
            refreshFirstPage()
        }
    }

    override fun showCustomerError(message: String?) {
        ToastUtil.show(message)
        // On page 1 only the refresh spinner stops; on a later page the counter steps back and the
        // adapter shows the load-more failure.
        if (page == 1) {
            refresh_layout?.isRefreshing = false
        } else {
            page -= 1
            adapter.loadMoreFail()
        }
        if (refreshPending) {
            refreshPending = false
            refreshFirstPage()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 10 is the request code that onClick passes when it opens the search screen.
        if (requestCode == 10) {
            val result = intent?.getStringExtra("search_customer")
            if (!result.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tvSearch).text = result
                requireView().findViewById<ImageView>(R.id.ivClearSearch).visibility = View.VISIBLE
                page = 1
                requestCustomers(true)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.clSearch) {
            val params = Bundle()
            params.putInt("type", 2)
            NavigationHelper.instance.startFragmentForResult(this, "/OARRenterSourceModule/customerHistorySearch", params, 10)
        } else if (v != null && v.id == R.id.ivClearSearch) {
            // Restoring the hint text makes requestCustomers send no search term.
            requireView().findViewById<TextView>(R.id.tvSearch).text = "输入微信名查询"
            requireView().findViewById<ImageView>(R.id.ivClearSearch).visibility = View.GONE
            page = 1
            requestCustomers(true)
        }
    }
}
