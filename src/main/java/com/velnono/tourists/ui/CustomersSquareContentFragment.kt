/*
 * Shows customer-square renters in a RecyclerView built in code, with the clues_type argument
 * choosing where the rows come from: a parcelable list already in the arguments, or one network
 * request. The adapter is created lazily from cluesType, bound to the view in onViewCreated and
 * filled once with setNewData, with no further paging.
 */
package com.velnono.tourists.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiConfig
import app.ui.request.BaseObserver
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.R
import com.velnono.tourists.entity.CustomerSquareBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.TouristsApi

/**
 * One page of the customer square: clues_type 0 lists the renters looking for a home that the square
 * passed as "data"; 1 lists the renters I contacted or matched (Cluenew/getMatchClueList, from 42).
 */
class CustomersSquareContentFragment : Fragment() {
    /**
     * Read on every access; a missing arguments bundle or key gives 0, the mode that takes its
     * list from the arguments.
     */
    private val cluesType get() = arguments?.getInt("clues_type") ?: 0
    private val adapter by lazy { CustomersSquareAdapter(cluesType) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { id = R.id.rv_list; layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.bindToRecyclerView(view as RecyclerView)
        // Set before any data arrives, so the empty layout is in place whether the list comes from
        // the arguments or the request.
        adapter.setEmptyView(R.layout.empty_view_tourists_list, view)
        if (cluesType == 0) {
            @Suppress("DEPRECATION")
            adapter.setNewData(arguments?.getParcelableArrayList<CustomerSquareBean.User>("data"))
            return
        }
        // Requests a single page with P 1 and S 20; the observer runs on the main thread, where
        // the adapter can be updated.
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
            .getMatchClueList(mutableMapOf("from" to 42, "P" to 1, "S" to 20))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CustomerSquareBean>() {
                override fun onSuccess(data: CustomerSquareBean?) { adapter.setNewData(data?.user_list) }
                // On failure the list keeps whatever it showed and only the message is toasted.
                override fun onFailure(resp: CommonResp<CustomerSquareBean>?) { ToastUtil.show(resp?.msg) }
            })
    }
}
