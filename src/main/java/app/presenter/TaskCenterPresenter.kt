/*
 * Loads the task list for an entrance and passes the data, or an error message, to TaskCenterView.
 * The LoadingViewHelper is handed to the base list observer used for the request.
 */
package app.presenter

import mvp.BasePresenter
import mvp.BaseView
import api.ApiClient as RetrofitManager
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseListObserver
import app.user.api.UserApi
import app.userview.TaskCenterView
import com.velnono.base.entity.CommonResp
import com.velnono.user.entity.TaskCenterEntity
import io.reactivex.disposables.Disposable

class TaskCenterPresenter(iView: TaskCenterView, loadingViewComponent: LoadingViewHelper) : BasePresenter<BaseView>(iView), WithdrawResultView {
    private val view: TaskCenterView = iView
    private val loadingView: LoadingViewHelper = loadingViewComponent

    /**
     * isShowLoading only decides whether the base onSubscribe runs. The request is sent either
     * way.
     */
    override fun showWithdrawResult(entrance: String, isShowLoading: Boolean) {
        RetrofitManager.getClientRetrofit().create(UserApi::class.java)
            .getTaskList(entrance)
            .compose(bindLifecycle())
            ?.subscribe(TaskCallback(isShowLoading, loadingView))
    }


    /**
     * Server failures and thrown errors both end in showTaskError, with resp?.msg or the
     * throwable's message, either of which may be null. Success passes data on even when it is
     * null, and each override calls the base handling first.
     */
    inner class TaskCallback(private val showLoading: Boolean, loadingView: LoadingViewHelper) : BaseListObserver<TaskCenterEntity>(loadingView) {
        /**
         * When showLoading is false, the base onSubscribe, whose class was given the loadingView,
         * is skipped entirely.
         */
        override fun onSubscribe(it: Disposable) {
            if (showLoading) {
                super.onSubscribe(it)
            }
        }

        override fun onFailure(resp: CommonResp<TaskCenterEntity>?) {
            super.onFailure(resp)
            view.showTaskError(resp?.msg)
        }

        override fun onSuccess(data: TaskCenterEntity?) {
            super.onSuccess(data)
            view.showTaskCenter(data)
        }

        override fun onError(it: Throwable) {
            super.onError(it)
            view.showTaskError(it.message)
        }
    }

}
