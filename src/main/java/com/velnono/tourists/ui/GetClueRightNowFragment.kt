/*
 * Shows a paged list of visitor clues with visit counters, loaded from the shop view list endpoint
 * twenty rows at a time. A swipe refresh, the loader's retry callback or the first view creation
 * resets to page 1, while the adapter's load-more listener advances one page. Each request gets
 * its own ShopClueObserver that knows its page number. Page 1 replaces the list and drives the
 * loading, empty and error views; later pages append, or roll the shared page counter back when
 * they fail. Item buttons copy a nickname or open the customer page for that visitor.
 */
package com.velnono.tourists.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.ApiConfig
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.R
import com.velnono.tourists.adapter.TouristListAdapter
import com.velnono.tourists.entity.ShopClueEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.trello.rxlifecycle2.components.support.RxFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_get_clue_right_now.*
import app.ui.common.LoadingViewHelper
import network.TouristsApi
import app.ui.request.BaseObserver
import router.NavigationHelper
import app.common.StringUtils2

@SensorsDataFragmentTitle(title = "码上来客客源")
class GetClueRightNowFragment : RxFragment() {
    /**
     * 加载布局通用工具对象
     */
    private val loader = LoadingViewHelper()
    /**
     * Last page requested; load-more increments it before requesting, and failed later pages
     * restore it.
     */
    private var page = 1

    private fun loadNextPage() {
        page++
        loadClues(page)
    }

    private fun resetAndLoad() {
        page = 1
        loadClues(page)
    }

    /**
     * Only a first-page load shows the refresh spinner, because later pages use the adapter's own
     * load-more footer.
     */
    private fun loadClues(pageNo: Int) {
        val params: MutableMap<String, Any> = mutableMapOf()
        if (pageNo == 1) {
            refreshLayout.isRefreshing = true
        }
        params["P"] = pageNo
        // Must equal PAGE_SIZE, since a shorter reply is read as the last page.
        params["S"] = 20
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).getShopViewList(params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShopClueObserver(pageNo, this))
    }

    /**
     * Holds the fragment so it can update its views and adapter and restore its page counter; the
     * null-safe view accesses tolerate a view that is no longer there.
     */
    class ShopClueObserver(private val pageNo: Int, private val fragment: GetClueRightNowFragment) :
        BaseObserver<ShopClueEntity>() {

        /**
         * Example: page 1 with 13 rows fills the list, shows content and, since 13 < 20, ends
         * load-more at once; page 1 with 20 rows leaves load-more open for page 2.
         */
        override fun onSuccess(entity: ShopClueEntity?) {
            if (pageNo == 1) {
                fragment.refreshLayout?.isRefreshing = false
                val listSize = entity?.list?.size ?: 0
                if (listSize <= 0) {
                    fragment.loader.showEmpty()
                } else {
                    fragment.loader.showContent()
                }
                fragment.tvNumTodayVisit?.text = entity?.visit_cnt_1
                fragment.tvNumWeekVisit?.text = entity?.visit_cnt_7
                fragment.tvNumAccumulateVisit?.text = entity?.visit_cnt_all
                fragment.adapter.setNewData(entity?.list)
            } else {
                val list = entity?.list
                // An empty or missing page adds nothing, but the load-more is still completed.
                if (list != null && list.isNotEmpty()) {
                    fragment.adapter.addData(list)
                }
                fragment.adapter.loadMoreComplete()
            }
            // 返回条数不足时视为没有更多数据
            if ((entity?.list?.size ?: 0) < PAGE_SIZE) {
                fragment.adapter.loadMoreEnd()
            }
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            // A failed first load stops the spinner and shows the error view; a failed later page
            // marks load-more as failed.
            if (pageNo == 1) {
                fragment.refreshLayout?.isRefreshing = false
                fragment.loader.showError()
            } else {
                // Example: page 3 fails, so page goes back to 2 and the next scroll asks for page
                // 3 again.
                fragment.page = pageNo - 1
                fragment.adapter.loadMoreFail()
            }
        }

        /**
         * Unlike onError, shows the server's message on a failed first page.
         */
        override fun onFailure(resp: CommonResp<ShopClueEntity>?) {
            if (pageNo == 1) {
                fragment.refreshLayout?.isRefreshing = false
                fragment.loader.showFailure(resp?.msg)
            } else {
                fragment.page = pageNo - 1
                fragment.adapter.loadMoreFail()
            }
        }
    }

    private fun initView() {
        // Load-more is bound to rvList, so scrolling near its end calls loadNextPage.
        rvList.adapter = adapter
        adapter.setOnLoadMoreListener({
            loadNextPage()
        }, rvList)
        refreshLayout.setOnRefreshListener {
            resetAndLoad()
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_get_clue_right_now, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and the adapter are wired before any request, so results always find the adapter
        // attached to rvList.
        initView()
        // The loader wraps refreshLayout, and its retry action restarts from page 1.
        loader.attachLoadingView(refreshLayout) {
            resetAndLoad()
        }
        loader.showLoading()
        resetAndLoad()
    }

    /**
     * Built lazily on first use, in initView, so the child-click handler is in place before data
     * arrives.
     */
    private val adapter: TouristListAdapter by lazy {
        TouristListAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.data[position] as ShopClueEntity.ClueInfo
                when (view.id) {
                    R.id.tvCopy -> {
                        StringUtils2.copyToClipboard(requireContext(), item.nickname)
                    }
                    R.id.tvHouseInvoices -> {
                        val bundle = Bundle()
                        // Both buttons open the same route for the visitor's open_id; only
                        // selectIndex differs, "1" here and "0" for tvCheckHouse.
                        bundle.putString("selectIndex", "1")
                        bundle.putString("openId", item.open_id)
                        NavigationHelper.openWithBundle(
                            requireActivity(),
                            "/OARRenterSourceModule/customerFooterPage",
                            bundle
                        )
                    }
                    R.id.tvCheckHouse -> {
                        val bundle = Bundle()
                        bundle.putString("selectIndex", "0")
                        bundle.putString("openId", item.open_id)
                        NavigationHelper.openWithBundle(
                            requireActivity(),
                            "/OARRenterSourceModule/customerFooterPage",
                            bundle
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Also sent as the "S" page size in loadClues.
         */
        private const val PAGE_SIZE = 20
    }
}
