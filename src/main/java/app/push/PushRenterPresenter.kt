/*
 * Pages through the push look list and asks TouristsApi to notify a renter, reporting both
 * outcomes to a PushLookView. loadPage and notifyRenter each build a string map, apply the
 * presenter's transformer and subscribe a nested observer that holds the presenter. The list
 * observer can suppress the loading indicator.
 */
package app.push

import android.app.Activity
import android.content.Context

import api.ApiConfig

import mvp.BasePresenter
import app.tourists.view.PushLookView
import app.ui.request.LoadingObserver

import com.velnono.tourists.entity.PushLookListBean

import io.reactivex.disposables.Disposable

import java.util.LinkedHashMap

import network.TouristsApi

class PushRenterPresenter(view: PushLookView) : BasePresenter<PushLookView>(view),
    PushRenterContract {
    companion object {
        /**
         * Nullable getView() wrapper, so every view call below uses a safe call and is skipped
         * when getView() yields null.
         */
        private val PushRenterPresenter.view: PushLookView?
            get() = getView()
    }

    override fun loadPage(page: Int, showLoading: Boolean) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["P"] = page.toString()
        params["S"] = "10"

        // Example: loadPage(2, true) sends P=2 and S=10 and attaches the loading indicator.
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).getLookList(params)
            .compose(getTransformer())
            .subscribe(PushLookListObserver(showLoading, this, getContext()))
    }

    class PushLookListObserver(
        private val showLoading: Boolean,
        private val presenter: PushRenterPresenter,
        context: Context?
    ) :
        LoadingObserver<PushLookListBean>(context as Activity) {
        override fun onSuccess(resp: PushLookListBean?) {
            super.onSuccess(resp)
            if (resp != null) {
                presenter.view?.showPushLookList(resp)
            }
        }

        // The loading indicator is only attached when requested
        override fun onSubscribe(d: Disposable) {
            // With showLoading false, super.onSubscribe is skipped entirely, so LoadingObserver
            // never receives d.
            if (showLoading) {
                super.onSubscribe(d)
            }
        }

    }

    override fun notifyRenter(pushId: String, renterMobile: String) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["push_id"] = pushId
        params["renter_mobile"] = renterMobile

        // Sends push_id and renter_mobile in insertion order, with a loading indicator each time.
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).applyDemandSign(params)
            .compose(getTransformer())
            .subscribe(NotifyRenterObserver(this, getContext()))
    }

    class NotifyRenterObserver(private val presenter: PushRenterPresenter, context: Context?) :
        LoadingObserver<String>(context as Activity) {
        override fun onSuccess(resp: String?) {
            super.onSuccess(resp)
            // Success only triggers onPushRefresh; the response string is not read.
            presenter.view?.onPushRefresh()
        }

    }

}
