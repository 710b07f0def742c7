/*
 * Loads one page of evaluations and shows it on the page view. loadEvalList requests the given
 * page through UserApi on the base presenter's schedulers. It subscribes a nested callback that
 * holds the presenter and the showLoading flag. The callback runs the loading observer's own
 * handling first, then passes the entity to showEvalList.
 */
package app.presenter

import android.app.Activity
import android.content.Context
import mvp.BasePresenter
import app.ui.request.LoadingObserver
import api.ApiClient
import app.user.api.UserApi
import app.userview.EvalListView as EvalListPage
import com.velnono.base.entity.CommonResp
import com.velnono.user.entity.EvalListEntity
import io.reactivex.disposables.Disposable

class EvalListPresenter(private val view: EvalListPage) : BasePresenter<EvalListPage>(view), EvalListView {

    override fun loadEvalList(page: Int, showLoading: Boolean) {
        ApiClient.getClientRetrofit()
            .create(UserApi::class.java)
            .getEvalListPage(page)
            .compose(applySchedulers())
            .subscribe(EvalListCallback(showLoading, this, getContext()))
    }

    /**
     * The context must be an Activity, because the cast in the superclass call throws otherwise.
     */
    class EvalListCallback(
        private val showLoading: Boolean,
        private val presenter: EvalListPresenter,
        context: Context
    ) : LoadingObserver<EvalListEntity>(context as Activity) {

        override fun onSuccess(t: EvalListEntity?) {
            super.onSuccess(t)
            presenter.view.showEvalList(t!!)
        }

        override fun onFailure(resp: CommonResp<EvalListEntity>?) {
            super.onFailure(resp)
        }

        /**
         * The parent onSubscribe runs only when showLoading is true, so a quiet reload skips
         * whatever the parent does at subscribe time.
         */
        override fun onSubscribe(d: Disposable) {
            if (showLoading) {
                super.onSubscribe(d)
            }
        }
    }
}
