/*
 * Submits a wallet withdrawal and loads a task list, and both report to a TaskDetailView. withdraw
 * sends the amount and subscribes a WithdrawCallback, which calls onLoadComplete on success and
 * showTaskErrorMessage with the response message on failure. loadTaskCenter does not use an
 * Activity-bound observer. Instead it passes the injected LoadingViewHelper to a BaseListObserver
 * and sends both failure and thrown-error messages to showTaskMessage.
 */
package app.presenter

import android.app.Activity
import android.content.Context
import mvp.BasePresenter
import mvp.BaseView
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseListObserver
import app.ui.request.LoadingObserver
import api.ApiClient
import app.user.api.UserApi
import app.userview.TaskDetailView
import com.velnono.base.entity.CommonResp
import com.velnono.user.entity.TaskCenterEntity
import io.reactivex.disposables.Disposable
import java.util.LinkedHashMap

class WithdrawPresenter(
    private val view: TaskDetailView,
    private val loadingView: LoadingViewHelper
) : BasePresenter<BaseView>(view), WithdrawView {

    override fun withdraw(withdrawalAmount: String, showLoading: Boolean) {
        val param = LinkedHashMap<String, Any?>()
        // The amount is sent as the caller's string, with no parsing or checking here.
        param["withdrawal_amount"] = withdrawalAmount
        ApiClient.getClientRetrofit()
            .create(UserApi::class.java)
            .submitWalletWithdrawal(param)
            .compose(applySchedulers())
            .subscribe(WithdrawCallback(showLoading, this, getContext()))
    }

    override fun loadTaskCenter() {
        ApiClient.getClientRetrofit().create(UserApi::class.java)
            .getTaskList("3")
            .compose(applySchedulers())
            ?.subscribe(object : BaseListObserver<TaskCenterEntity>(loadingView) {
                override fun onFailure(resp: CommonResp<TaskCenterEntity>?) {
                    super.onFailure(resp)
                    view.showTaskMessage(resp?.msg)
                }

                override fun onSuccess(entity: TaskCenterEntity?) {
                    super.onSuccess(entity)
                    entity?.let {
                        view.showTaskCenterDetail(it)
                    }
                }

                // throwable.message can be null, and then showTaskMessage receives null.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    view.showTaskMessage(throwable.message)
                }
            })
    }

    /**
     * getContext() must return an Activity, because the cast throws otherwise.
     */
    class WithdrawCallback(
        private val showLoading: Boolean,
        private val presenter: WithdrawPresenter,
        context: Context
    ) : LoadingObserver<String>(context as Activity) {

        /**
         * The String body is not read, so success only signals completion to the view.
         */
        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            presenter.view.onLoadComplete()
        }

        override fun onFailure(resp: CommonResp<String>?) {
            super.onFailure(resp)
            presenter.view.showTaskErrorMessage(resp?.msg)
        }

        /**
         * With showLoading false the parent's subscribe handling is skipped.
         */
        override fun onSubscribe(d: Disposable) {
            if (showLoading) {
                super.onSubscribe(d)
            }
        }

    }
}
