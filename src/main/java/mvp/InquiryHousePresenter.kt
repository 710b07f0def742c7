/*
 * Backs the publish-demand page through PairUtil. submitInquiry posts the form behind a loading
 * dialog, then tells the view to refresh or that the request failed. loadInquiryTips fetches the
 * page's pop-up tips without a dialog.
 */
package mvp

import api.ApiConfig
import app.common.LoadingDialogUtil
import app.tourists.view.InquiryTipsView
import app.ui.request.BaseObserver
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.entity.InquiryHouseTipsInfo
import network.TouristsApi

class InquiryHousePresenter(view: InquiryTipsView) : BasePresenter<InquiryTipsView>(view), PairUtil {
    /**
     * This is a getter, so each access builds the service anew from the current client Retrofit.
     */
    private val api get() = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)

    override fun submitInquiry(query: MutableMap<String, Any>) {
        val dialog = getContext()?.let { LoadingDialogUtil.createLoadingDialog(it) }?.apply { show() }
        api.submitNeed(query).compose(applySchedulers()).subscribe(object : BaseObserver<String>() {
            override fun onSuccess(data: String?) { dialog?.dismiss(); view?.onTipsRefresh() }
            override fun onFailure(resp: CommonResp<String>?) { dialog?.dismiss(); ToastUtil.show(resp?.msg); view?.onRequestFailed() }
            override fun onError(throwable: Throwable) { super.onError(throwable); dialog?.dismiss(); view?.onRequestFailed() }
        })
    }

    override fun loadInquiryTips() {
        api.getPagePop().compose(applySchedulers()).subscribe(object : BaseObserver<InquiryHouseTipsInfo>() {
            override fun onSuccess(data: InquiryHouseTipsInfo?) { data?.let { view?.showInquiryTips(it) } }
            // A failed tips request is ignored, and a null result shows nothing. Errors go to
            // BaseObserver's own handling.
            override fun onFailure(resp: CommonResp<InquiryHouseTipsInfo>?) {}
        })
    }
}
