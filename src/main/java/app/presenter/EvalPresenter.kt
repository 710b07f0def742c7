/*
 * Fetches the evaluations with no request parameters and shows them on the page view.
 * loadEvaluation builds a UserApi client, applies the base presenter's schedulers and subscribes
 * an EvalCallback. The callback lets the loading observer handle each result first, then passes
 * the entity to showEval.
 */
package app.presenter

import android.app.Activity
import android.content.Context
import mvp.BasePresenter
import app.ui.request.LoadingObserver
import api.ApiClient
import app.user.api.UserApi
import app.userview.EvalView as EvalPage
import com.velnono.base.entity.CommonResp
import com.velnono.user.entity.EvalEntity

class EvalPresenter(private val view: EvalPage) : BasePresenter<EvalPage>(view), EvalView {

    override fun loadEvaluation() {
        ApiClient.getClientRetrofit()
            .create(UserApi::class.java)
            .getEvalList()
            .compose(applySchedulers())
            .subscribe(EvalCallback(this, getContext()))
    }

    /**
     * getContext() must return an Activity, because the cast throws otherwise.
     */
    class EvalCallback(
        private val presenter: EvalPresenter,
        context: Context
    ) : LoadingObserver<EvalEntity>(context as Activity) {

        override fun onSuccess(t: EvalEntity?) {
            super.onSuccess(t)
            presenter.view.showEval(t!!)
        }

        override fun onFailure(resp: CommonResp<EvalEntity>?) {
            super.onFailure(resp)
        }
    }
}
