/*
 * Sends call-list requests through a Retrofit-created TouristsApi and hands the results to a
 * CallListView. requestDataWithProgress fetches the list with getFreeDdCallList and passes any
 * non-null entity to showCallList, while requestData sends unlockDdCall and calls
 * onActionCompleted when it succeeds. Both streams go through bindLifecycle before they subscribe.
 * Both subscribers cast the presenter's context to Activity, so the context must be an Activity or
 * the cast throws.
 */
package app.clues

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import api.ApiConfig
import app.ui.request.LoadingObserver
import com.velnono.tourists.entity.FreeDdCallListEntity
import io.reactivex.disposables.Disposable
import network.TouristsApi
import mvp.BasePresenter

@StabilityInferred(parameters = 0)
class CallListPresenter(v: CallListView) :
    BasePresenter<CallListView>(v), CallListContract {
    override fun requestData(params: Map<String , String>) {
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).unlockDdCall(params)
            .compose(bindLifecycle())
            .subscribe(ActionSubscriber(this@CallListPresenter,
                getContext()))
    }

    override fun requestDataWithProgress(params: Map<String , String>, showProgress: Boolean) {
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).getFreeDdCallList(params)
            .compose(bindLifecycle())
            .subscribe(CallListSubscriber(showProgress,
                this@CallListPresenter,
                getContext()))
    }

    private class CallListSubscriber(
        private val showProgress: Boolean,
        private val presenter: CallListPresenter,
        context: Context,
    ) : LoadingObserver<FreeDdCallListEntity>(context as Activity) {
        override fun onSubscribe(d: Disposable) {
            // The base onSubscribe runs only when showProgress is true, so a false flag skips the
            // base behaviour at subscription.
            if (showProgress) {
                super.onSubscribe(d)
            }
        }

        override fun onSuccess(t: FreeDdCallListEntity?) {
            super.onSuccess(t)
            // A null response runs only the base onSuccess, and the view is reached only if
            // viewOrNull returns one.
            t?.let { presenter.viewOrNull?.showCallList(it) }
        }
    }

    private class ActionSubscriber(
        private val presenter: CallListPresenter,
        context: Context,
    ) : LoadingObserver<String>(context as Activity) {
        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
        }

        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            // The view is notified whatever the response body holds, even null.
            presenter.viewOrNull?.onActionCompleted()
        }
    }
}
