/*
 * Screen that shows a FAQ list. onCreate inflates the binding, attaches the adapter and the
 * spacing decoration, then fetches the list through HomeApiService while a loading dialog is
 * shown. The request runs on the io scheduler and reports back on the main thread. The
 * subscription is kept in disposable and disposed in onDestroy, and every outcome closes the
 * loading dialog.
 */
package com.velnono.homemodule.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import api.house.HomeApiService
import app.binding.HouseFaqListBinding
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.homemodule.R
import com.velnono.homemodule.adapter.HouseFaqListAdapter
import com.velnono.homemodule.bean.HouseFaqListData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.ui.request.BaseObserver
import app.common.LoadingDialogUtil

class HouseFaqListActivity : AppCompatActivity() {
    private lateinit var binding :HouseFaqListBinding
    private var disposable: Disposable? = null
    /**
     * Created on first access, which happens in onCreate before the request starts.
     */
    private val adapter by lazy {
        HouseFaqListAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HouseFaqListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.list.adapter = adapter
        binding.list.addItemDecoration(FaqItemDecoration())
        // Called last, so the binding and adapter exist before any result arrives.
        loadFaqList()
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }
    private fun loadFaqList(){
        val loadingDialog = LoadingDialogUtil.createLoadingDialog(this)
        loadingDialog.show()
        HomeApiService.createService().renterWorkOrder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable = it }
            .subscribe(object : BaseObserver<HouseFaqListData>(){
                override fun onSuccess(t: HouseFaqListData?) {
                    adapter.setNewData(t?.list)
                    // A null response, a null list or an empty list adds the empty layout;
                    // setNewData has already been given that same list.
                    if(t?.list.isNullOrEmpty()) {
                        adapter.setEmptyView(R.layout.empty_view, binding.list)
                    }
                    loadingDialog.dismiss()
                }

                override fun onFailure(commonResp: CommonResp<HouseFaqListData>?) {
                    ToastUtil.show(commonResp?.msg)
                    loadingDialog.dismiss()
                }

                // Runs the base error handling before closing the dialog; the toast text comes
                // from toErrorMessage, with this activity as the context.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadingDialog.dismiss()
                    ToastUtil.show(toErrorMessage(this@HouseFaqListActivity, e))
                }

            })

    }
}
