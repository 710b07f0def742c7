/*
 * An abstract base declares the three lead-detail requests, and TouristsDetailPresenter sends each
 * one with schedulers applied. Only the detail load drives the LoadingViewHelper. Failures and the
 * missing-number case reach the view through showDetailError.
 */
package app.push

import api.ApiConfig
import app.tourists.view.TouristsDetailView
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseObserver
import com.velnono.base.entity.CommonResp
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.tourists.entity.TouristsDetailEntity
import mvp.BasePresenter
import network.TouristsApi

/** What the lead-detail page asks: the detail, a number to call the renter through, a remark save. */
abstract class TouristsDetailPresenterBase(view: TouristsDetailView) : BasePresenter<TouristsDetailView>(view) {
    abstract fun getTouristsDetail(recordId: String)
    abstract fun getConnectMobile(rentUserId: String, recordId: String)
    abstract fun saveRemark(recordId: String, remark: String, remarkLabel: String)
}

/** Clue/clueDetail, Clue/clueCall and Clue/editRemark for [TouristsDetailView]. */
class TouristsDetailPresenter(view: TouristsDetailView, private val page: LoadingViewHelper) : TouristsDetailPresenterBase(view) {
    /**
     * A getter, so each request creates a new TouristsApi service.
     */
    private val api get() = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)

    override fun getTouristsDetail(recordId: String) {
        // Loading starts before the request; only onSuccess switches back to content.
        page.showLoading()
        api.getClueDetail(recordId).compose(applySchedulers()).subscribe(object : BaseObserver<TouristsDetailEntity>() {
            override fun onSuccess(data: TouristsDetailEntity?) {
                page.showContent()
                view?.showDetailInfo(data)
            }

            override fun onFailure(resp: CommonResp<TouristsDetailEntity>?) {
                // The page state is left as it is; only the server message goes to the view.
                view?.showDetailError(resp?.msg)
            }
        })
    }

    override fun getConnectMobile(rentUserId: String, recordId: String) {
        // The page state stays as it is for this request and for saveRemark.
        api.callClue(rentUserId, recordId).compose(applySchedulers()).subscribe(object : BaseObserver<ConnectMobileEntity>() {
            override fun onSuccess(data: ConnectMobileEntity?) {
                // A null number goes through the error path as a fixed no-number message.
                if (data != null) view?.showDetailConnect(data) else view?.showDetailError("抱歉，暂无手机号")
            }

            override fun onFailure(resp: CommonResp<ConnectMobileEntity>?) {
                view?.showDetailError(resp?.msg)
            }
        })
    }

    override fun saveRemark(recordId: String, remark: String, remarkLabel: String) {
        api.editRemark(recordId, remark, remarkLabel).compose(applySchedulers()).subscribe(object : BaseObserver<String>() {
            override fun onSuccess(data: String?) {
                // A null reply becomes an empty message.
                view?.showDetailMessage(data ?: "")
            }

            override fun onFailure(resp: CommonResp<String>?) {
                view?.showDetailError(resp?.msg)
            }
        })
    }
}
