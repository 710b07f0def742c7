/*
 * Shows a paged, pull-to-refresh list of trip plans fetched with
 * TouristsApi.getUserTripDetailList, optionally filtered by a search text passed in the launching
 * intent. Page 1 comes from onCreate, pull-to-refresh or the progress manager's retry, and
 * replaces the list; the adapter's load-more requests the next page and appends it. The shared
 * page counter moves only after a successful response, so a failed load-more asks for the same
 * page again. Child clicks on a row copy its ids or open the chat history page.
 */
package com.velnono.tourists.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.common.StringUtils2
import app.ui.request.BaseObserver
import api.ApiConfig
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CommonResp
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R
import com.velnono.tourists.adapter.RenterPlanAdapter
import com.velnono.tourists.entity.TripListResp
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_renter_viewing_plan.*
import base.IPresenter
import network.TouristsApi
import router.NavigationHelper

class RenterViewingPlanActivity :
    BaseMvpActivity<RenterViewingPlanActivity.Presenter>(),
    View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    override fun createPresenter() = Presenter()

    override fun getLayoutId(): Int = R.layout.activity_renter_viewing_plan

    // 入口来源
    var entrance: String = "1"
        private set

    private var searchText: String? = ""

    private val adapter = RenterPlanAdapter()

    /**
     * Last page that loaded successfully; load-more always asks for page + 1.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BltStatusBarManager(this).setStatusBarTint(Color.WHITE)

        val intent = intent
        searchText = intent.getStringExtra("search_text")
        entrance = intent.getStringExtra("entrance") ?: entrance
        if (entrance.isEmpty()) {
            entrance = "1"
        }

        // Must run before any load, because the request callbacks drive the adapter and the
        // refresh layout that initView wires up.
        initView()

        // The retry action reloads page 1, so a retry after an error starts the list over.
        mProgressManager.attach(srlLayout) { loadFirstPage() }
        mProgressManager.showLoading()
        loadFirstPage()
    }

    override fun initView() {
        adapter.bindToRecyclerView(rv)
        adapter.onItemChildClickListener = this
        adapter.setOnLoadMoreListener({
            loadPlans(page + 1)
        }, rv)

        srlLayout.setOnRefreshListener { loadFirstPage() }
    }

    fun loadFirstPage() {
        loadPlans(1)
    }

    private fun loadPlans(position: Int) {
        // For example, position 3 sends P=3 and S=20.
        val parameters = mutableMapOf("P" to "$position", "S" to "$PAGE_SIZE")

        // A null or empty search text sends no user filter.
        if (searchText?.isNotEmpty() == true) {
            parameters["ten_user_id"] = searchText!!
        }

        // 第一页自带下拉刷新动画
        if (position == 1) {
            srlLayout.isRefreshing = true
        }

        ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
            .getUserTripDetailList(parameters)
            .subscribeOn(Schedulers.io())   //线程调度
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : BaseObserver<TripListResp>() {
                override fun onSuccess(resp: TripListResp?) {
                    mProgressManager.showContent()
                    // A null body skips showPlans and leaves page unchanged.
                    if (resp == null) return
                    showPlans(position, resp)
                    // Set after the rows are shown, so a failed request never moves the counter.
                    page = position
                }

                // Page 1 stops the spinner and shows the server message, or an empty toast if
                // there is none; a later page marks the footer failed so the user can retry.
                override fun onFailure(resp: CommonResp<TripListResp>?) {
                    if (position == 1) {
                        srlLayout.isRefreshing = false
                        mProgressManager.showContent()
                        ToastUtil.show(resp?.msg ?: "")
                    } else {
                        adapter.loadMoreFail()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The base observer only logs the error. A load-more request resets its footer;
                    // the first page clears its loading state.
                    if (position != 1) {
                        adapter.loadMoreFail()
                    } else {
                        srlLayout.isRefreshing = false
                        mProgressManager.showContent()
                    }
                }
            })
    }

    private fun showPlans(position: Int, response: TripListResp?) {
        if (position == 1) {
            srlLayout.isRefreshing = false
            // Replaces all rows; the empty layout is attached afterwards and shows when the list
            // has no rows.
            adapter.setNewData(response?.demandList)
            adapter.setEmptyView(R.layout.empty_view, rv)
        } else {
            // A null list appends nothing but still completes the load-more.
            adapter.addData(response?.demandList.orEmpty())
            adapter.loadMoreComplete()
        }
        // A short page ends paging: 13 rows < 20 stops load-more. A full page of 20 keeps it open,
        // and a following page with 0 rows then ends it.
        if (response?.demandList.orEmpty().size < PAGE_SIZE) {
            adapter.loadMoreEnd()
        }
    }
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Uses the field adapter because the parameter shadows it; a null item passes null ids on
        // to the copy and navigation calls.
        val item = this.adapter.getItem(position)
        when (view?.id) {
            R.id.tvUserIdCopy -> {
                StringUtils2.copyToClipboard(this,item?.tenUserId)
            }
            R.id.tvIdCopy -> {
                StringUtils2.copyToClipboard(this,item?.pushId)
            }
            R.id.tvChat -> {
                val bundle = Bundle()
                // The chat page receives the row's userAddWorkWeixinId under the key "planId".
                bundle.putString("planId", item?.userAddWorkWeixinId)
                NavigationHelper.openWithBundle(this, "/OARRenterSourceModule/entrustChatHistoryPage", bundle)
            }
        }
    }


    companion object {
        const val PAGE_SIZE = 20
    }

    class Presenter : IPresenter {
        fun onDetach() {

        }

        override fun onDestroy() {

        }
    }

    override fun onClick(v: View) {
        when (v.id) {
        }
    }
}
