/*
 * Declares and implements the house-recommend page's two requests: loading candidate houses with
 * the caller's parameters and submitting the chosen ones. Neither shows a loading state. Server
 * failures go to showInquiryError; transport errors get only BaseObserver's handling, since
 * onError is not overridden.
 */
package app.push

import android.app.Activity
import api.ApiConfig
import app.tourists.view.InquiryHouseView
import app.ui.request.BaseObserver
import base.IPresenter
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.entity.InquiryHouseInfo
import mvp.BasePresenter
import network.TouristsApi

/** Recommending my houses for a demand: the page of houses (Inquiry/getNeedHousePage) and the submit (Inquiry/submitSendHouse). */
interface SubmitInquiryPresenter : IPresenter {
    fun loadHouseList(params: MutableMap<String, Any>)
    fun submitInquiry(params: MutableMap<String, Any>)
}

class SubmitInquiryPresenterImpl(view: InquiryHouseView) : BasePresenter<InquiryHouseView>(view), SubmitInquiryPresenter {
    private val api get() = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)

    override fun loadHouseList(params: MutableMap<String, Any>) {
        api.getNeedHousePage(params).compose(applySchedulers()).subscribe(object : BaseObserver<InquiryHouseInfo>() {
            // A null result becomes an empty InquiryHouseInfo before it reaches the view.
            override fun onSuccess(result: InquiryHouseInfo?) { view?.showInquiryHouse(result ?: InquiryHouseInfo()) }
            override fun onFailure(resp: CommonResp<InquiryHouseInfo>?) { view?.showInquiryError(resp?.msg) }
        })
    }

    /** On success the page closes with a toast; a failure shows the server's message. */
    override fun submitInquiry(params: MutableMap<String, Any>) {
        api.submitSendHouse(params).compose(applySchedulers()).subscribe(object : BaseObserver<String>() {
            // The returned string is ignored. The page only finishes when the context is an
            // Activity; otherwise only the toast shows.
            override fun onSuccess(result: String?) { ToastUtil.show("推荐成功"); (getContext() as? Activity)?.finish() }
            override fun onFailure(resp: CommonResp<String>?) { view?.showInquiryError(resp?.msg) }
        })
    }
}
