/*
 * Sends one chat-record request with the caller's parameters, optionally behind a loading dialog.
 * The result or the server message goes to ClueChatView. Each of the three outcomes dismisses the
 * dialog.
 */
package app.push

import api.ApiConfig
import app.tourists.view.ClueChatView
import app.ui.request.BaseObserver
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.entity.ClueChatRecordEntity
import mvp.BasePresenter
import network.TouristsApi

/** A viewing plan's chat record, page by page (Trip/getUserClueChatRecord). */
class ChatRecordPresenter(view: ClueChatView) : BasePresenter<ClueChatView>(view), PushParamsContract {
    override fun requestWithParams(params: Map<String, Any>, showLoading: Boolean) {
        // Null when showLoading is false or no context exists, so the later dismiss calls do
        // nothing.
        val dialog = if (showLoading) getContext()?.let { app.common.LoadingDialogUtil.createLoadingDialog(it) }?.apply { show() } else null
        // The API takes a mutable map, so the parameters are copied into one.
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).getUserClueChatRecord(params.toMutableMap())
            .compose(applySchedulers()).subscribe(object : BaseObserver<ClueChatRecordEntity>() {
                // A null result dismisses the dialog but shows nothing.
                override fun onSuccess(result: ClueChatRecordEntity?) { dialog?.dismiss(); result?.let { view?.showChatRecord(it) } }
                override fun onFailure(resp: CommonResp<ClueChatRecordEntity>?) { dialog?.dismiss(); view?.showChatError(resp?.msg) }
                // Base error handling runs first; the view gets no error callback here.
                override fun onError(throwable: Throwable) { super.onError(throwable); dialog?.dismiss() }
            })
    }
}
