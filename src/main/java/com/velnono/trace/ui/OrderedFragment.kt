/*
 * Paged list of booked house viewings with two tabs: status "1" for upcoming viewings and "2,3"
 * for finished ones. refreshData writes the page, a page size of 10 and the status into the shared
 * params map and asks the presenter to load. showHouseList then replaces or appends rows,
 * depending on page, and advances page. The punch button sends a punch-card request. onPunchResult
 * reloads from page 1 and then fetches an owner phone number, which is offered in a call dialog.
 * Login, logout and position-switch events arrive through EventBus and reset or clear the list.
 */
package com.velnono.trace.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.elvalio.baseui.dialog.BltMessageDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.base.entity.RefreshOrderBean
import com.velnono.base.widget.BltTextView
import com.velnono.trace.R
import com.velnono.trace.adapter.OrderedAdapter
import com.velnono.trace.entity.HouseListBean
import com.velnono.homemodule.bean.HouseResBean

import contract.HousePunchView

import kotlinx.android.synthetic.main.fragment_ordered_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.house.presenter.HousePunchPresenter
import presenter.HousePunchPresenterImpl

import router.NavigationHelper
import router.Router

import app.common.CityUtil
import app.common.StringUtils2

/**
 * 已预约的带看列表
 */
class OrderedFragment : BaseFragment<HousePunchPresenter>(), HousePunchView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Bound to rv_list in initListener and reused across both tabs.
     */
    val adapter = OrderedAdapter()
    /**
     * The next page to request. It starts at 1 and goes up by one after every list response.
     */
    var page = 1
    private var appointmentStatus = "1"
    /**
     * Passed to loadHouseList with each request. It is true after tab switches, events and
     * punches, and false for pull-to-refresh and load-more.
     */
    var refreshFlag = true
    /**
     * Shared by refreshData and the punch request, so both write into the same map.
     */
    var params: HashMap<String, Any> = HashMap()
    var noDataTipsView: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_ordered_list
    }

    override fun initView2() {
        EventBus.getDefault().register(this)
        refresh_layout.setOnRefreshListener {
            this@OrderedFragment.page = 1
            this@OrderedFragment.refreshFlag = false
            refreshData()
        }
        // Inflated once. Its tip text view is kept so that each tab switch can change the message.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_ordered_view, null, false)
        noDataTipsView = emptyView.findViewById<TextView>(R.id.tv_no_data_tips)
        emptyView.findViewById<BltTextView>(R.id.tv_to_order).setOnClickListener {
            Router.getInstance().openUrl(context, "/OARHouseModule/appointmentHouseListPage")
        }
        adapter.setEmptyView(emptyView)
        // Either tab restarts from page 1 with that tab's status. Any other checked id does
        // nothing.
        rb_date.setOnCheckedChangeListener { _, checkId ->
            if (checkId == R.id.rb_order) {
                noDataTipsView?.text = "您还没有预约带看哦"
                page = 1
                appointmentStatus = "1"
                refreshFlag = true
                refreshData()
            } else if (checkId == R.id.rb_finish) {
                noDataTipsView?.text = "抱歉，暂无数据"
                page = 1
                appointmentStatus = "2,3"
                refreshFlag = true
                refreshData()
            }
        }
        // Binds the adapter and the load-more listener before the first load, so the first
        // response has a bound list.
        initListener()
        refreshData()
    }

    override fun initListener() {
        super.initListener()
        adapter.bindToRecyclerView(rv_list)
        adapter.setOnItemChildClickListener(this)
        // Load-more leaves page alone and requests the page that the last showHouseList already
        // advanced to.
        val loadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
            refreshFlag = false
            refreshData()
        }
        adapter.setOnLoadMoreListener(loadMoreListener, rv_list)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Every row is cast to HouseResBean.
        val bean = adapter?.getItem(position) as HouseResBean
        if (view?.id == R.id.tv_order) {
            // A null or empty appointment_id sends no punch request.
            bean.appointment_id?.let {
                if (it.isNotEmpty()) {
                    // The map is cleared, so the punch request carries only the source, the
                    // appointment id and the city coordinates.
                    params.clear()
                    params["source"] = "1"
                    params["appointment_id"] = it
                    params["lat"] = CityUtil.getCityLat()
                    params["lon"] = CityUtil.getCityLon()
                    // A null house_id is passed as "", and onPunchResult skips the phone lookup
                    // when the houseId it receives is empty.
                    presenter.punchCard(params, bean.house_id ?: "")
                }
            }
        } else if (view?.id == R.id.cl_container) {
            val bundle = Bundle()
            bundle.putString("house_id", bean.house_id)
            // The entrance value tells the detail page which tab it came from: "11" for upcoming,
            // "12" for finished.
            if (appointmentStatus == "1") {
                bundle.putString("entrance", "11")
            } else {
                bundle.putString("entrance", "12")
            }
            NavigationHelper.instance.openWithBundle(context, "/OARHouseModule/goToHouseDetail", bundle)
        }
    }

    override fun refreshData() {
        // "P" is the page number and "S" the page size.
        params["P"] = page
        params["S"] = 10
        params["appointment_status"] = appointmentStatus
        presenter.loadHouseList(params, refreshFlag)
    }

    /**
     * Example: page 1 brings 10 items, so they replace the list, load-more completes and page
     * becomes 2. A later load-more that comes back empty calls loadMoreEnd, and page still rises
     * to 3.
     */
    override fun showHouseList(data: HouseListBean) {
        refresh_layout?.isRefreshing = false
        if (StringUtils2.isNotEmpty(data.list)) {
            if (page == 1) {
                adapter.setNewData(data.list)
            } else {
                adapter.addData(data.list!!)
            }
            adapter.loadMoreComplete()
        } else {
            if (page == 1) {
                // An empty first page clears the list, so the empty view with the current tab's
                // tip is shown.
                adapter.setNewData(null)
            }
            adapter.loadMoreEnd()
        }
        page++
    }

    /**
     * On failure page is not advanced, so the next load-more requests the same page again.
     */
    override fun showLoadFailed(data: String) {
        refresh_layout?.isRefreshing = false
        adapter.loadMoreComplete()
    }

    override fun createPresenter(): HousePunchPresenter {
        return HousePunchPresenterImpl(this)
    }

    override fun showConnectMobile(data: ConnectMobileEntity) {
        showConnectDialog(data)
    }

    private fun showConnectDialog(entity: ConnectMobileEntity) {
        val dialog = BltMessageDialog()
        dialog.setButtonCount(2)
        dialog.setTitle("是否立即联系业主？")
        dialog.setNegativeButtonText("取消")
        dialog.setMessage(entity.connect_mobile)
        dialog.setPositiveButtonText("确定")
        // Button index 0 dials the shown number. The dialog closes after any button.
        dialog.setOnButtonClickListener { _, which ->
            if (which == 0) {
                StringUtils2.callPhone(context as Activity, entity.connect_mobile)
            }
            dialog.dismissDialog()
        }
        dialog.showDialog((context as FragmentActivity).supportFragmentManager)
    }

    /**
     * After a punch the list is reloaded from page 1. The phone lookup uses a separate local map,
     * so the shared params map is left untouched.
     */
    override fun onPunchResult(data: String, houseId: String) {
        page = 1
        refreshFlag = true
        refreshData()
        if (houseId.isNotEmpty()) {
            val params = HashMap<String, Any>()
            params["house_id"] = houseId
            params["type"] = "0"
            presenter.loadConnectMobile(params)
        }
    }

    /**
     * Receives every posted type on the main thread and acts only on CommonBean and
     * RefreshOrderBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        if (event is CommonBean) {
            val key = event.key
            if (key == "login_in") {
                // Login resets the status to "1", the upcoming list, and reloads page 1. The radio
                // group's checked tab is not changed here.
                page = 1
                appointmentStatus = "1"
                refreshFlag = true
                refreshData()
            } else if (key == "login_out") {
                adapter.setNewData(null)
            }
        } else if (event is RefreshOrderBean) {
            // A position switch reloads page 1 and keeps the current tab's status.
            if (event.key == "switch_trace_position") {
                page = 1
                refreshFlag = true
                refreshData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The subscription made in initView2 is released only when the fragment itself is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }
}
