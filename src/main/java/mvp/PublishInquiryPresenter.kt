/*
 * Serves the my-demand page. loadNeedList fetches one page of either list and passes it back with
 * its type. deleteNeed removes one demand and asks the view to refresh. Every view call goes
 * through the held view, which is null after onDestroy.
 */
package mvp

import api.ApiConfig
import app.common.LoadingDialogUtil
import app.tourists.view.MyNeedListView
import app.ui.request.BaseObserver
import base.IPresenter
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.entity.MyNeedListInfo
import network.TouristsApi

/** Demand lists of the my-demand page: type 0 my published demands, 1 demands matched to my houses. */
interface PublishInquiryPresenter : IPresenter {
    fun loadNeedList(page: Int, type: Int, showLoading: Boolean)
    fun deleteNeed(needId: String)
}

class PublishInquiryPresenterImpl(view: MyNeedListView) : BasePresenter<MyNeedListView>(view), PublishInquiryPresenter {
    private val api get() = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)

    override fun loadNeedList(page: Int, type: Int, showLoading: Boolean) {
        // The page number goes under the key "P". Type 1 picks the matched list, and any other
        // value, 0 included, picks my own list.
        val params = mutableMapOf<String, Any>("P" to page)
        val dialog = if (showLoading) getContext()?.let { LoadingDialogUtil.createLoadingDialog(it) }?.apply { show() } else null
        (if (type == 1) api.getInquiryNeedList(params) else api.getMyNeedList(params))
            .compose(applySchedulers()).subscribe(object : BaseObserver<MyNeedListInfo>() {
                // A null result becomes an empty MyNeedListInfo, so the view always gets a list
                // object.
                override fun onSuccess(result: MyNeedListInfo?) { dialog?.dismiss(); view?.showNeedList(type, result ?: MyNeedListInfo()) }
                // A failure only toasts, and the view is not called.
                override fun onFailure(resp: CommonResp<MyNeedListInfo>?) { dialog?.dismiss(); ToastUtil.show(resp?.msg) }
                override fun onError(throwable: Throwable) { super.onError(throwable); dialog?.dismiss() }
            })
    }

    override fun deleteNeed(needId: String) {
        api.deleteMyNeed(mutableMapOf("need_id" to needId)).compose(applySchedulers()).subscribe(object : BaseObserver<String>() {
            override fun onSuccess(result: String?) { view?.onNeedRefresh() }
            override fun onFailure(resp: CommonResp<String>?) { ToastUtil.show(resp?.msg) }
        })
    }
}
