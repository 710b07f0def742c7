/*
 * Loads a page of wallet point records for a month and record type and shows them on WalletView.
 * loadWalletRecords fills a request map and subscribes a WalletRecordCallback to
 * getWalletPointsRecord on the base presenter's schedulers. Both outcomes that are not a success
 * go to the same showWalletMessage method after the loading observer's own handling. A failure
 * passes the response message, and a thrown error passes null.
 */
package app.presenter

import android.app.Activity
import android.content.Context
import mvp.BasePresenter
import mvp.BaseView
import app.ui.request.LoadingObserver
import api.ApiClient
import app.user.api.UserApi
import app.userview.WalletView
import com.velnono.base.entity.CommonResp
import com.velnono.user.entity.WalletRecordEntity
import io.reactivex.disposables.Disposable
import java.util.LinkedHashMap

class WalletRecordPresenter(private val view: WalletView) :
    BasePresenter<BaseView>(view), WalletRecordView {

    override fun loadWalletRecords(page: Int, type: Int, time: String, showLoading: Boolean) {
        // The keys are year_month, type, the page under P, and a size of 20 under S, kept in
        // insertion order.
        val params = LinkedHashMap<String, Any?>()
        params["year_month"] = time
        params["type"] = type
        params["P"] = page
        params["S"] = 20
        ApiClient.getClientRetrofit()
            .create(UserApi::class.java)
            .getWalletPointsRecord(params)
            .compose(applySchedulers())
            .subscribe(WalletRecordCallback(showLoading, this, getContext()))
    }

    class WalletRecordCallback(
        private val showLoading: Boolean,
        private val presenter: WalletRecordPresenter,
        context: Context
    ) : LoadingObserver<WalletRecordEntity>(context as Activity) {

        override fun onSuccess(entity: WalletRecordEntity?) {
            super.onSuccess(entity)
            entity?.let { presenter.view.showWalletRecord(it) }
        }

        override fun onFailure(resp: CommonResp<WalletRecordEntity>?) {
            super.onFailure(resp)
            presenter.view.showWalletMessage(resp?.msg)
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            presenter.view.showWalletMessage(null)
        }

        /**
         * With showLoading false the parent onSubscribe is skipped, so its subscribe-time work
         * does not happen for this request.
         */
        override fun onSubscribe(d: Disposable) {
            if (showLoading) {
                super.onSubscribe(d)
            }
        }
    }
}
