/*
 * Lists renters in a RecyclerView and reloads them whenever the host calls startSearch through
 * IRenterStartSearch. Each search sends one request, fills the adapter on success and passes the
 * whole response to MyRenterListActivity; a failure only calls the activity's detachLayout. The
 * first load uses the mobile text the activity already holds, and each request is bound to the
 * fragment's lifecycle, so a result that arrives after destroy is dropped.
 */
package com.velnono.tourists.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiConfig
import app.ui.request.BaseObserver
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxFragment
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.adapter.RenterPlanAdapter
import com.velnono.tourists.entity.MyRenterListResp
import com.velnono.tourists.view.IRenterStartSearch
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.TouristsApi

/** First tab of MyRenterListActivity: renters added on WeChat (TouristsApi.getUserClueList), searchable by mobile or ID. */
class MyRenterListChatFragment : RxFragment(), IRenterStartSearch {
    private val adapter = RenterPlanAdapter()

    companion object {
        fun newInstance(status: Int) = MyRenterListChatFragment().apply { arguments = Bundle().apply { putInt("status", status) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context); adapter = this@MyRenterListChatFragment.adapter }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only a MyRenterListActivity host supplies a query; under any other host the first search
        // runs with an empty string.
        startSearch((activity as? MyRenterListActivity)?.getMobileInput() ?: "")
    }

    override fun startSearch(mobile: String) {
        // Always page 1 of 20; search_text is added only for a non-empty query, so an empty query
        // sends no search filter.
        val params = mutableMapOf("P" to "1", "S" to "20")
        if (mobile.isNotEmpty()) params["search_text"] = mobile
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
            .getUserClueList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(object : BaseObserver<MyRenterListResp>() {
                override fun onSuccess(resp: MyRenterListResp?) {
                    // A null body leaves both the list and the activity's display unchanged.
                    if (resp == null) return
                    adapter.setNewData(resp.list)
                    (activity as? MyRenterListActivity)?.showRenterData(resp)
                }
                override fun onFailure(resp: CommonResp<MyRenterListResp>?) {
                    (activity as? MyRenterListActivity)?.detachLayout()
                }
            })
    }
}
