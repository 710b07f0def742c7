/*
 * Presenter for the grabbed-customers list: it loads pages of clues behind a loading helper and
 * performs three single-record edits. Every call builds the tourists API, applies the base
 * transformer and reports to the ClueActionView. The list load restores content on both outcomes
 * and passes a failure on as code and message. The edits share an observer that toasts failures;
 * rename and remark pass the server's string on, and a pin echoes the record id and the given
 * state.
 */
package presenters

import api.ApiConfig
import app.tourists.view.ClueActionView
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseObserver
import base.IPresenter
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.entity.ClueListEntity
import mvp.BasePresenter
import network.TouristsApi

/** Customers I grabbed (Clue/robbedImClueList) and what can be done to one: rename, remark, pin. */
interface GrobedPushContract : IPresenter {
    /**
     * The page number is handed back to the view together with its result.
     */
    fun loadClues(showLoading: Boolean, page: Int)
    fun renameClue(recordId: String, name: String)
    fun updateRemark(recordId: String, remark: String, remarkLabel: String)
    /** topLevel is the customer's current pin state: "0" or empty pins it, anything else unpins. */
    fun setTopLevel(recordId: String, topLevel: String)
}

class GrobedPushPresenter(view: ClueActionView, private val loader: LoadingViewHelper) :
    BasePresenter<ClueActionView>(view), GrobedPushContract {
    private val api get() = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)

    private fun <T> observer(onOk: (T?) -> Unit) = object : BaseObserver<T>() {
        override fun onSuccess(data: T?) = onOk(data)
        override fun onFailure(resp: CommonResp<T>?) { ToastUtil.show(resp?.msg) }
    }

    override fun loadClues(showLoading: Boolean, page: Int) {
        if (showLoading) loader.showLoading()
        // The page size is 10; both values go as Ints.
        api.getRobbedImClueList(mutableMapOf("P" to page, "S" to 10)).compose(getTransformer())
            .subscribe(object : BaseObserver<ClueListEntity>() {
                override fun onSuccess(data: ClueListEntity?) {
                    loader.showContent()
                    // A null body becomes an empty ClueListEntity, delivered with its page.
                    view?.showClueOwner(page, data ?: ClueListEntity())
                }
                override fun onFailure(resp: CommonResp<ClueListEntity>?) {
                    loader.showContent()
                    // With no response the view gets code -1 and a null message.
                    view?.showClueStatus(resp?.code ?: -1, resp?.msg)
                }
            })
    }

    override fun renameClue(recordId: String, name: String) {
        // A null body reaches the view as an empty string.
        api.editRenterName(recordId, name).compose(getTransformer()).subscribe(observer<String> { view?.showClueMessage(it ?: "") })
    }

    override fun updateRemark(recordId: String, remark: String, remarkLabel: String) {
        api.editRemark(recordId, remark, remarkLabel).compose(getTransformer()).subscribe(observer<String> { view?.showClueMessage(it ?: "") })
    }

    override fun setTopLevel(recordId: String, topLevel: String) {
        // For example, topLevel "0" or "" sends type "1", while "1" or any other value sends "0".
        val type = if (topLevel == "0" || topLevel.isEmpty()) "1" else "0"
        // On success the view receives the recordId and the topLevel as given, not the type that
        // was sent.
        api.setClueTopWithType(recordId, type).compose(getTransformer())
            .subscribe(observer<String> { view?.showClueTransfer(recordId, topLevel) })
    }
}
