/*
 * Implements PushOperationsContract for ContactReceiveView through a private call extension with
 * separate failure and success lambdas. The two list requests can show the LoadingViewHelper's
 * loading state, restore its content state on both outcomes and report failures to
 * showContactNotice. The single-item actions show failures as toasts.
 */
package app.push

import api.ApiConfig
import app.tourists.view.ContactReceiveView
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseObserver
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import io.reactivex.Observable
import mvp.BasePresenter
import network.TouristsApi

/**
 * The bought-leads lists: Clue/clueList (submitDetails), Clue/clueCall (saveRecord), Clue/setClueTop
 * (removeItem), Clue/editRemark (submitForm), Clue/delClue (setLimit) and Clue/clueOrderList (updateStatus).
 */
class PushOperationsPresenter(view: ContactReceiveView, private val page: LoadingViewHelper) :
    BasePresenter<ContactReceiveView>(view), PushOperationsContract {
    private val api get() = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)

    /**
     * Server failures and transport errors both go to fail, with errors turned into text by
     * toErrorMessage. No page state is touched here; each caller handles it.
     */
    private fun <T> Observable<CommonResp<T>>.call(fail: (String?) -> Unit, ok: (T?) -> Unit) =
        compose(applySchedulers()).subscribe(object : BaseObserver<T>() {
            override fun onSuccess(data: T?) = ok(data)
            override fun onFailure(resp: CommonResp<T>?) = fail(resp?.msg)
            override fun onError(throwable: Throwable) = fail(toErrorMessage(getContext(), throwable))
        })

    override fun submitDetails(params: Map<String, Any?>, showLoading: Boolean) {
        // Loading is shown only on request, but both outcomes below restore the content state.
        if (showLoading) page.showLoading()
        // Null parameter values are dropped before sending, so the !! cannot fail.
        val query = params.filterValues { it != null }.mapValues { it.value!! }.toMutableMap()
        api.getClueList(query).call({ page.showContent(); view?.showContactNotice(it) }) {
            page.showContent(); view?.showContactClues(it?.list)
        }
    }

    override fun saveRecord(pushId: String, checkState: String) {
        api.callClue(pushId, checkState).call({ ToastUtil.show(it) }) {
            // A null reply toasts a fixed no-number message instead.
            if (it != null) view?.showConnectMobile(it) else ToastUtil.show("抱歉，暂无手机号")
        }
    }

    override fun removeItem(pushId: String) {
        api.setClueTop(pushId).call({ ToastUtil.show(it) }) { view?.showContactError(it ?: "") }
    }

    override fun submitForm(pushId: String, reasonId: String, operate: String) {
        api.editRemark(pushId, reasonId, operate).call({ ToastUtil.show(it) }) { view?.showContactMessage(it ?: "") }
    }

    /**
     * key is sent as the record id; limit comes back unchanged with the reply.
     */
    override fun setLimit(key: String, limit: Int) {
        api.deleteClue(key).call({ ToastUtil.show(it) }) { view?.showContactStatus(it ?: "", limit) }
    }

    override fun updateStatus(status: Int, showLoading: Boolean) {
        if (showLoading) page.showLoading()
        // The status is sent as text, with a fixed page size of "10". For example, status 2 sends
        // ("2", "10").
        api.getClueOrderList(status.toString(), "10").call({ page.showContent(); view?.showContactNotice(it) }) {
            // A null list becomes an empty list here, while submitDetails can pass null on.
            page.showContent(); view?.showReceiveClues(it?.list ?: emptyList())
        }
    }
}
