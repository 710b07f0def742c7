/*
 * Presenter for the customer-acquisition tabs: each method builds the tourists API from the client
 * Retrofit, applies the base presenter's transformer and passes the result to the ClueListView.
 * The left tab reads the nearby list, the right tab the grab list, and a grab reports back with
 * the IM params the caller supplied. Failures only toast the server message. The view is read as
 * nullable, so when it is missing the result is dropped.
 */
package presenter

import api.ApiConfig
import app.tourists.view.ClueListView
import app.ui.request.BaseObserver
import base.IPresenter
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.entity.ClueListEntity
import mvp.BasePresenter
import network.TouristsApi

/** 获客: nearby customers (Clue/nearbyClueList, unlocked through tasks), customers to grab (Clue/robClueList), grabbing one. */
interface GuestContract : IPresenter {
    fun loadLeftTabClues(params: HashMap<String, String>, showMore: Boolean)
    fun loadRightTabClues(params: HashMap<String, String>, showMore: Boolean)
    fun grabClue(params: HashMap<String, String>, showLoading: Boolean, imParams: HashMap<String, String>)
}

class GuestPresenter(view: ClueListView) : BasePresenter<ClueListView>(view), GuestContract {
    /**
     * This is a getter, so every access creates a fresh service proxy rather than reusing a cached
     * one.
     */
    private val api get() = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)

    /**
     * A shared observer: success passes the possibly null body to onOk, and failure toasts
     * resp.msg.
     */
    private fun <T> observer(onOk: (T?) -> Unit) = object : BaseObserver<T>() {
        override fun onSuccess(data: T?) = onOk(data)
        override fun onFailure(resp: CommonResp<T>?) { ToastUtil.show(resp?.msg) }
    }

    override fun loadLeftTabClues(params: HashMap<String, String>, showMore: Boolean) {
        // A null body becomes an empty ClueListEntity, so the view always receives an object.
        api.getNearbyClueList(params).compose(getTransformer())
            .subscribe(observer<ClueListEntity> { view?.showClueUpdate(it ?: ClueListEntity()) })
    }

    override fun loadRightTabClues(params: HashMap<String, String>, showMore: Boolean) {
        api.getRobClueList(params).compose(getTransformer())
            .subscribe(observer<ClueListEntity> { view?.showClueItem(it ?: ClueListEntity()) })
    }

    override fun grabClue(params: HashMap<String, String>, showLoading: Boolean, imParams: HashMap<String, String>) {
        // The String body is ignored; on success the view gets the caller's imParams, not the
        // response.
        api.userRobClue(params).compose(getTransformer()).subscribe(observer<String> { view?.showClueFilters(imParams) })
    }
}
