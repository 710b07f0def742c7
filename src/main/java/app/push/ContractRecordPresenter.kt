/*
 * Loads contract generation records a page at a time and hands each non-null response to the
 * ContractRecordView. loadPage builds the request map, sends it through TouristsApi with the
 * presenter's transformer, and subscribes a ContractRecordObserver. That observer holds the
 * presenter so it can reach the view.
 */
package app.push

import android.app.Activity
import android.content.Context

import api.ApiConfig

import mvp.BasePresenter
import app.tourists.view.ContractRecordView
import app.ui.request.LoadingObserver

import com.velnono.tourists.entity.ContractGenerationRecordResp

import io.reactivex.disposables.Disposable

import java.util.LinkedHashMap

import network.TouristsApi

class ContractRecordPresenter(private val v: ContractRecordView) : BasePresenter<ContractRecordView>(v),
    ContractRecordContract {
    /**
     * Exposes the constructor's v as view so the nested observer, which is not inner, can reach it
     * through its presenter reference.
     */
    companion object {
        private val ContractRecordPresenter.view: ContractRecordView
            get() = this.v
    }

    override fun loadPage(page: Int, showLoading: Boolean) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["P"] = page.toString()
        params["S"] = "20"

        // Example: loadPage(3, false) sends P=3 and S=20 and never attaches the loading indicator.
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).getContractGenerationRecord(
            params
        )
            .compose(getTransformer())
            .subscribe(ContractRecordObserver(showLoading, this, getContext()))
    }

    class ContractRecordObserver(
        private val showLoading: Boolean,
        private val presenter: ContractRecordPresenter,
        context: Context?
    ) :
        LoadingObserver<ContractGenerationRecordResp>(context as Activity) {
        override fun onSuccess(resp: ContractGenerationRecordResp?) {
            super.onSuccess(resp)
            // A null response is dropped after super.onSuccess runs, so the view is never called
            // with null.
            resp?.let {
                presenter.view.showContractRecord(it)
            }
        }

        // The loading indicator is only attached when requested
        override fun onSubscribe(d: Disposable) {
            // When showLoading is false, super.onSubscribe is skipped, so LoadingObserver never
            // receives d at all.
            if (showLoading) {
                super.onSubscribe(d)
            }
        }
    }
}
