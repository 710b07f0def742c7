/*
 * Fetches the push apply result from TouristsApi with no parameters and shows a non-null result on
 * the PushApplyView. PushApplyObserver holds the presenter to reach the view.
 */
package app.push

import android.app.Activity
import android.content.Context

import api.ApiConfig

import mvp.BasePresenter
import app.tourists.view.PushApplyView
import app.ui.request.LoadingObserver

import com.velnono.tourists.entity.PushApplyResultBean

import network.TouristsApi

class PushApplyPresenter(view: PushApplyView) : BasePresenter<PushApplyView>(view),
    PushApplyContract {
    companion object {
        /**
         * Wraps getView() so the nested observer can reach the view through its presenter
         * reference.
         */
        private val PushApplyPresenter.view
            get() = getView()
    }

    override fun loadApplyResult() {
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).getApplyResult()
            .compose(getTransformer())
            .subscribe(PushApplyObserver(this, getContext()))
    }

    class PushApplyObserver(private val presenter: PushApplyPresenter, context: Context?) :
        LoadingObserver<PushApplyResultBean>(context as Activity) {
        override fun onSuccess(resp: PushApplyResultBean?) {
            super.onSuccess(resp)
            // A null response is dropped, and the safe call skips the view when getView() yields
            // null.
            if (resp != null) {
                presenter.view?.showPushApplyResult(resp)
            }
        }
    }

}
