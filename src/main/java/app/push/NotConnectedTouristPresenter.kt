/*
 * Declares the lead-list requests, plus alias methods that forward to them. The implementation
 * sends every request through a private call extension. It applies schedulers, restores the page's
 * content state on every outcome and reports failures and errors through showTouristsTip. Each
 * method supplies only its own success step.
 */
package app.push

import api.ApiConfig
import app.tourists.view.ContactTouristsView
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseObserver
import base.IPresenter
import com.velnono.base.entity.CommonResp
import io.reactivex.Observable
import mvp.BasePresenter
import network.TouristsApi

/** What the not-connected leads list asks: a page of leads, pin, remark, delete and a number to call. */
interface NotConnectedTouristPresenter : IPresenter {
    fun getTouristsClues(params: Map<String, Any?>, page: Int)
    fun topClue(recordId: String)
    fun saveRemark(recordId: String, remark: String, remarkLabel: String)
    fun deleteClue(recordId: String, position: Int)
    fun getConnectMobile(rentUserId: String, recordId: String)

    /** The same requests as the hub's 抢客 list names them. */
    fun fetchClues(params: Map<String, Any?>, page: Int) = getTouristsClues(params, page)
    fun setTop(recordId: String) = topClue(recordId)
    fun remark(recordId: String, remark: String, remarkLabel: String) = saveRemark(recordId, remark, remarkLabel)
    fun call(rentUserId: String, recordId: String) = getConnectMobile(rentUserId, recordId)
}

/** Clue/clueList, Clue/setClueTop, Clue/editRemark, Clue/delClue and Clue/clueCall for [ContactTouristsView]. */
class NotConnectedTouristPresenterImpl(view: ContactTouristsView, private val page: LoadingViewHelper) :
    BasePresenter<ContactTouristsView>(view), NotConnectedTouristPresenter {
    private val api get() = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)

    /**
     * Inside this extension, page is the LoadingViewHelper field.
     */
    private fun <T> Observable<CommonResp<T>>.call(ok: (T?) -> Unit) =
        compose(applySchedulers()).subscribe(object : BaseObserver<T>() {
            override fun onSuccess(data: T?) { page.showContent(); ok(data) }
            override fun onFailure(resp: CommonResp<T>?) { page.showContent(); view?.showTouristsTip(resp?.msg) }
            // Transport errors become text through toErrorMessage with the current context.
            override fun onError(throwable: Throwable) { page.showContent(); view?.showTouristsTip(toErrorMessage(getContext(), throwable)) }
        })

    override fun getTouristsClues(params: Map<String, Any?>, page: Int) {
        // Null values are dropped, so the !! cannot fail. For example, {"area": null, "P": 2}
        // becomes {"P": 2}.
        val query = params.filterValues { it != null }.mapValues { it.value!! }.toMutableMap()
        // Here page is the Int parameter handed to the view; the call extension still uses the
        // LoadingViewHelper field.
        api.getClueList(query).call { view?.showTouristsClues(it?.list, page) }
    }

    /**
     * let {} turns the returned Disposable into Unit to match the interface. The reply text, or ""
     * for null, goes to showTouristsError.
     */
    override fun topClue(recordId: String) = api.setClueTop(recordId).call { view?.showTouristsError(it ?: "") }.let {}

    override fun saveRemark(recordId: String, remark: String, remarkLabel: String) =
        api.editRemark(recordId, remark, remarkLabel).call { view?.showTouristsMessage(it ?: "") }.let {}

    override fun deleteClue(recordId: String, position: Int) =
        api.deleteClue(recordId).call { view?.showTouristsStatus(it ?: "", position) }.let {}

    override fun getConnectMobile(rentUserId: String, recordId: String) =
        api.callClue(rentUserId, recordId).call { if (it != null) view?.showTouristsConnect(it) else view?.showTouristsTip("抱歉，暂无手机号") }.let {}
}
