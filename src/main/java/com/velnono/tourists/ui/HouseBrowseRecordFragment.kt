/*
 * Shows a paged list of shop browsing records, using a type and an optional openId read from the
 * fragment arguments. loadPage builds the query map, starts the spinner for page 1, and subscribes
 * a RecordLoadObserver. On page 1 the observer replaces the data, switches between the empty and
 * content states, and posts a "house_browser_data" CommonBean carrying the whole entity on
 * EventBus. Later pages are appended, and a short page ends load-more. The lambda given to the
 * loading helper reloads page 1 whenever the helper calls it.
 */
package com.velnono.tourists.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.ApiConfig
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.R
import com.velnono.tourists.adapter.HouseBrowserRecordAdapter
import com.velnono.tourists.entity.ShopBrowserRecordEntity
import app.ui.common.LoadingViewHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_house_browser_record.*
import network.TouristsApi
import org.greenrobot.eventbus.EventBus
import app.ui.request.BaseObserver

class HouseBrowseRecordFragment : androidx.fragment.app.Fragment() {


    companion object {

        /**
         * A response with fewer than this many items ends load-more; loadPage requests
         * 20 per page.
         */
        const val PAGE_SIZE = 20
    }


    private val loadingHelper = LoadingViewHelper()
    /**
     * Created on first access, which is the call in initView.
     */
    val adapter by lazy {
        HouseBrowserRecordAdapter()
    }
    /**
     * Written by the observer on success, so loadMore asks for the page after the last one that
     * loaded.
     */
    private var page = 1
    /**
     * Sent as the type query value; stays 2 when no argument is given.
     */
    private var recordType = 2
    /**
     * When null, no open_id key is sent.
     */
    private var openId : String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_house_browser_record, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadingHelper.attachLoadingView(refreshLayout) {
            loadPage(1)
        }
        loadingHelper.showLoading()
        // showLoading is set before the first request; the observer then swaps it for content,
        // empty or error.
        loadPage(1)

    }


    fun initView() {
        // Falls back to 2 both when arguments are null and when the key is missing.
        recordType = arguments?.getInt("type",2) ?: 2
        openId = arguments?.getString("openId")
        rvList.apply {
            adapter = this@HouseBrowseRecordFragment.adapter
        }.also {
            adapter.setOnLoadMoreListener({
                loadMore()
            }, it)
        }
        refreshLayout
            .apply {
                setOnRefreshListener {
                    refreshPage()
                }
            }

    }

    private fun loadMore() {
        loadPage(page + 1)
    }

    private fun refreshPage() {
        // Setting page early is overwritten anyway when the page-1 response succeeds.
        page = 1
        loadPage(1)
    }

    private class RecordLoadObserver(private val requestPage:Int,private val fragment: HouseBrowseRecordFragment):BaseObserver<ShopBrowserRecordEntity>(){
        override fun onSuccess(entity: ShopBrowserRecordEntity?) {
            fragment.page = requestPage
            if (requestPage == 1){
                // The safe call skips the spinner update when refreshLayout resolves to null.
                fragment.refreshLayout?.also { it.isRefreshing = false }
                fragment.adapter.setNewData(entity?.list)

                if ((entity?.list?.size ?: 0) <= 0){
                    fragment.loadingHelper.showEmpty()
                }else {
                    fragment.loadingHelper.showContent()
                }

                // Posted only for page 1, after the adapter and loading state are updated.
                EventBus.getDefault().post(CommonBean("house_browser_data",entity))
            }else{
                // A null entity or null list on a later page adds nothing and ends load-more
                // through the size check below.
                val list = entity?.list
                if (list != null && list.isNotEmpty()){
                    fragment.adapter.addData(list)
                }
                fragment.adapter.loadMoreComplete()

            }
            // Reads as (size ?: 0) < PAGE_SIZE. A missing list counts as 0, so it also ends
            // loading; for example, 7 items ends it and 20 does not.
            if (entity?.list?.size ?: 0 < PAGE_SIZE){
                fragment.adapter.loadMoreEnd()
            }
        }

        override fun onFailure(resp: CommonResp<ShopBrowserRecordEntity>?) {

            if (requestPage == 1){
                fragment.refreshLayout?.also { it.isRefreshing = false }
                // Failures report the server message through showError, while exceptions in
                // onError use showFailed.
                fragment.loadingHelper.showError(resp?.msg)
            }else{
                fragment.adapter.loadMoreFail()
            }
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            // On page 1 an exception stops the spinner and shows the failed state; on later
            // pages load-more is marked as failed.
            if (requestPage == 1){
                fragment.refreshLayout?.also { it.isRefreshing = false }
                fragment.loadingHelper.showFailed()
            }else{
                fragment.adapter.loadMoreFail()
            }
        }
    }
    
    private fun loadPage(pageNum:Int){
        val map = LinkedHashMap<String,Any>()
        if(pageNum==1){
            // Only page 1 shows the pull spinner; later pages rely on the adapter's load-more
            // footer.
            refreshLayout.isRefreshing = true
        }
        map["P"] = pageNum
        // S is the literal 20, which has to match PAGE_SIZE for the end-of-data check to hold.
        map["S"] = 20
        map["type"] = recordType
        if(openId!=null)
            map["open_id"] = openId!!

        ApiConfig.getClientRetrofit()
            .create(TouristsApi::class.java)
            .getShopViewDetail(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RecordLoadObserver(pageNum,this))

    }
}
