/*
 * Loads pages of grabbable customers and submits a grab through TouristsApi, reporting to a
 * ClueDetailView. Both requests go through getTransformer before subscribing. loadClues returns
 * the loading helper to content on every outcome.
 */
package grob

import api.ApiConfig
import app.tourists.view.ClueDetailView
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseObserver
import base.IPresenter
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.entity.ClueListEntity
import mvp.BasePresenter
import network.TouristsApi

/** Customers to grab: mode "1" those in my business districts, "2" the others (Clue/robClueList); grabbing one (Clue/userRobClue). */
interface GrobPresenter : IPresenter {
    fun loadClues(showLoading: Boolean, page: Int, mode: String)
    fun grabClue(params: HashMap<String, String>, showLoading: Boolean, imParams: HashMap<String, String>)
}

class GrobPresenterImpl(view: ClueDetailView, private val loader: LoadingViewHelper) :
    BasePresenter<ClueDetailView>(view), GrobPresenter {
    /**
     * A getter, so each use creates a new service from the Retrofit client ApiConfig returns.
     */
    private val api get() = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)

    override fun loadClues(showLoading: Boolean, page: Int, mode: String) {
        if (showLoading) loader.showLoading()
        // P carries the page, S is fixed at "10", and type carries the mode.
        api.getRobClueList(mutableMapOf("P" to page.toString(), "S" to "10", "type" to mode)).compose(getTransformer())
            .subscribe(object : BaseObserver<ClueListEntity>() {
                override fun onSuccess(data: ClueListEntity?) {
                    loader.showContent()
                    // A null body becomes an empty ClueListEntity, so the view always gets an
                    // object along with the page and mode.
                    view?.showClueDetail(page, data ?: ClueListEntity(), mode)
                }
                override fun onFailure(resp: CommonResp<ClueListEntity>?) {
                    loader.showContent()
                    view?.showClueResult(resp?.code ?: -1, resp?.msg, mode)
                }
                override fun onError(throwable: Throwable) {
                    loader.showContent()
                    // On a transport error only the count is reset to 0; the mode is not reported.
                    view?.showClueCount(0)
                }
            })
    }

    override fun grabClue(params: HashMap<String, String>, showLoading: Boolean, imParams: HashMap<String, String>) {
        api.userRobClue(params).compose(getTransformer())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(data: String?) { view?.showClueQuery(imParams) }
                // A failed grab reports code 0 and an empty mode, unlike loadClues' failure, which
                // passes the server's code.
                override fun onFailure(resp: CommonResp<String>?) { view?.showClueResult(0, resp?.msg, "") }
            })
    }
}
