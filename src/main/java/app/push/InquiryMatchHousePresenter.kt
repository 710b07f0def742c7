/*
 * Declares and implements two requests for InquiryHouseListView: a page of matching houses and a
 * landlord's number. Both apply schedulers and show the server message as a toast on failure. Only
 * the house list can show a loading dialog.
 */
package app.push

import api.ApiConfig
import app.common.LoadingDialogUtil
import app.tourists.view.InquiryHouseListView
import app.ui.request.BaseObserver
import base.IPresenter
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.tourists.entity.InquiryHouseListInfo
import mvp.BasePresenter
import network.TouristsApi

/** Houses matching my demands (Inquiry/getInquiryHouseList) and a landlord's number (House/getLandMobile). */
interface InquiryMatchHousePresenter : IPresenter {
    fun loadHouseList(page: Int, showLoading: Boolean)
    fun contactLandlord(houseId: String)
}

class InquiryMatchHousePresenterImpl(view: InquiryHouseListView) : BasePresenter<InquiryHouseListView>(view), InquiryMatchHousePresenter {
    /**
     * A getter, so each request creates a new TouristsApi service from the client Retrofit.
     */
    private val api get() = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)

    override fun loadHouseList(page: Int, showLoading: Boolean) {
        val dialog = if (showLoading) getContext()?.let { LoadingDialogUtil.createLoadingDialog(it) }?.apply { show() } else null
        // The page number goes under the key "P".
        api.getInquiryHouseList(mutableMapOf("P" to page)).compose(applySchedulers()).subscribe(object : BaseObserver<InquiryHouseListInfo>() {
            // A null result becomes an empty InquiryHouseListInfo, so the view gets an object even
            // for an empty reply.
            override fun onSuccess(result: InquiryHouseListInfo?) { dialog?.dismiss(); view?.showInquiryList(result ?: InquiryHouseListInfo()) }
            override fun onFailure(resp: CommonResp<InquiryHouseListInfo>?) { dialog?.dismiss(); ToastUtil.show(resp?.msg) }
            // Base error handling runs, then the dialog closes; no toast is shown here.
            override fun onError(throwable: Throwable) { super.onError(throwable); dialog?.dismiss() }
        })
    }

    override fun contactLandlord(houseId: String) {
        // onError is not overridden, so transport errors get only BaseObserver's handling.
        api.getLandMobile(mutableMapOf("house_id" to houseId)).compose(applySchedulers()).subscribe(object : BaseObserver<ConnectMobileEntity>() {
            // A null result is ignored.
            override fun onSuccess(result: ConnectMobileEntity?) { result?.let { view?.showInquiryConnect(it) } }
            override fun onFailure(resp: CommonResp<ConnectMobileEntity>?) { ToastUtil.show(resp?.msg) }
        })
    }
}
