/*
 * Fragment that shows one status's trip plans from TouristsApi.getTripList, pages them the same
 * way as the activity, and can filter them by search text. newInstance puts the status in the
 * arguments. onViewCreated restores it, preferring saved state, and onSaveInstanceState writes it
 * back. The search text is read from the host MyRenterListActivity when the fragment is prepared
 * and again on resume, and a resume reloads only if the text changed. The TypeView callbacks let
 * the host swap the status or the search text, which restarts the list at page 1.
 */
package com.velnono.tourists.ui

import android.os.Bundle
import android.view.View
import app.common.StringUtils2
import app.tourists.view.TypeView
import app.ui.request.BaseObserver
import api.ApiConfig
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.R
import com.velnono.tourists.adapter.RenterPlanAdapter
import com.velnono.tourists.entity.TripListResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_renter_viewing_plan.*
import com.trello.rxlifecycle2.android.FragmentEvent
import base.IPresenter
import network.TouristsApi
import router.NavigationHelper

class RenterViewingPlanFragment :
    BaseFragment<RenterViewingPlanFragment.Presenter>(),
    TypeView {

    override fun createPresenter() = Presenter()

    override fun getLayoutId(): Int = R.layout.fragment_renter_viewing_plan

    companion object {
        const val PAGE_SIZE = 20

        /**
         * The status travels in the arguments under "status", the same key onViewCreated and
         * onSaveInstanceState use.
         */
        fun newInstance(status: Int): RenterViewingPlanFragment {
            val bundle = Bundle()
            bundle.putInt("status", status)
            val fragment = RenterViewingPlanFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Sent as the "status" query value; it stays 0 until restored or set through setType.
     */
    private var status: Int = 0

    private val adapter = RenterPlanAdapter()

    private var searchText: String? = ""

    private var page = 1


    override fun initView2() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state wins over the arguments, so a status changed by setType survives recreation.
        // If neither bundle has the key, the current value stays.
        status = (savedInstanceState?:arguments)?.getInt("status", status) ?: status
    }

    override fun onResume() {
        super.onResume()
        val host = nonNullActivity
        // Any other host gives null, which differs from the initial "" and triggers one reload
        // with no filter.
        val text = (host as? MyRenterListActivity)?.getMobileInput()
        if (searchText != text) {
            searchText = text
            loadFirstPage()
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("status", status)
    }

    /**
     * Wires the adapter, load-more, row clicks and refresh, then always loads page 1.
     */
    override fun onPrepareLoad() {
        super.onPrepareLoad()

        rvRenters.adapter = adapter
        adapter.setOnLoadMoreListener({
            loadPlans(page + 1)
        }, rvRenters)

        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = this.adapter.getItem(position)
            when (view.id) {
                R.id.tvUserIdCopy -> {
                    StringUtils2.copyToClipboard(requireActivity(),item?.tenUserId);
                }
                R.id.tvIdCopy -> {
                    StringUtils2.copyToClipboard(requireActivity(),item?.pushId);

                }
                R.id.tvChat -> {
                    val bundle = Bundle()
                    bundle.putString("planId", item?.userAddWorkWeixinId)
                    NavigationHelper.openWithBundle(requireActivity(), "/OARRenterSourceModule/entrustChatHistoryPage", bundle)
                }
            }

        }

        // 添加下拉刷新
        swipeRefreshLayout.setOnRefreshListener { loadFirstPage() }

        val host = nonNullActivity
        val text = (host as? MyRenterListActivity)?.getMobileInput()
        // Only syncs the text here, because page 1 is loaded unconditionally right after.
        if (searchText != text) {
            searchText = text
        }
        loadFirstPage()
    }

    /**
     * Always reloads, even when the type equals the current status.
     */
    override fun setType(type: Int) {
        status = type
        loadFirstPage()
    }

    /**
     * The message is treated as the new search text and reloads only when it differs, as onResume
     * does.
     */
    override fun showTypeError(msg: String) {
        if (searchText != msg) {
            searchText = msg
            loadFirstPage()
        }
    }

    fun loadFirstPage() {
        loadPlans(1)
    }

    private fun loadPlans(position: Int) {

        // For example, status 2 on page 1 sends status=2, P=1, S=20.
        val parameters = mutableMapOf("status" to "$status", "P" to "$position", "S" to "$PAGE_SIZE")

        if (searchText?.isNotEmpty() == true) {
            // The filter goes out as "search_text"; a null or empty text adds nothing.
            parameters["search_text"] = searchText!!
        }

        // 第一页自带下拉刷新动画
        if (position == 1) {
            swipeRefreshLayout.isRefreshing = true
        }

        ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
            .getTripList(parameters)
            .subscribeOn(Schedulers.io())   //线程调度
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(object : BaseObserver<TripListResp>() {   //订阅
                override fun onSuccess(resp: TripListResp?) {
                    // A null body leaves page and the list unchanged.
                    if (resp == null) return
                    showPlans(position, resp)
                    // The counter moves only after the rows are shown, so a failed load-more
                    // retries the same page.
                    page = position
                }

                // On page 1 the message is shown before the spinner stops; a later page hands the
                // failure to the load-more footer.
                override fun onFailure(resp: CommonResp<TripListResp>?)  {
                    if (position == 1) {
                        ToastUtil.show(resp?.msg ?: "")
                        swipeRefreshLayout.isRefreshing = false
                    } else {
                        adapter.loadMoreFail()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The base observer only logs the error. Load-more resets its footer; page 1
                    // stops the spinner.
                    if (position != 1) {
                        adapter.loadMoreFail()
                    } else {
                        swipeRefreshLayout.isRefreshing = false
                    }
                }
            })

    }

    private fun showPlans(position: Int, response: TripListResp) {
        if (position == 1) {
            swipeRefreshLayout.isRefreshing = false
            // Replaces every row, even with a null list; the empty layout shows when nothing is
            // left.
            adapter.setNewData(response.demandList)
            adapter.setEmptyView(R.layout.empty_view, rvRenters)
        } else {
            adapter.addData(response.demandList ?: listOf())
            adapter.loadMoreComplete()
        }

        // A page shorter than 20 rows, or a null list, ends paging. For example, 7 rows stops
        // load-more after this page.
        if ((response.demandList?: listOf()).size < PAGE_SIZE) {
            adapter.loadMoreEnd()
        }
    }

    class Presenter : IPresenter {
        fun onDetach() {

        }

        override fun onDestroy() {

        }
    }
}
