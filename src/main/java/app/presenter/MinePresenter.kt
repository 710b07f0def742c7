/*
 * Backs the profile screen. refresh loads XiejuWxInfo, showProfile loads base info, setLoading
 * posts a status flag behind a loading dialog, and logout only forwards to the view. Results go to
 * the MyInfoView kept in view, except in WxInfoCallback, which reads the view through
 * getMvpView().
 */
package app.presenter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import mvp.BasePresenter
import app.common.LoadingDialogUtil
import api.ApiClient as RetrofitManager
import app.network.HouseApi
import app.ui.request.BaseObserver
import app.ui.request.LoadingObserver
import app.user.api.UserApi
import app.userview.MyInfoView
import com.elvalio.baseui.toast.ToastUtil
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxFragment
import com.velnono.base.entity.CommonResp
import com.velnono.base.entity.XiejuWxInfo
import com.velnono.user.entity.MyBaseInfoEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers


class MinePresenter(iView: MyInfoView) : BasePresenter<MyInfoView>(iView), ProfileView {
    val view: MyInfoView = iView

    override fun refresh() {
        // getXiejuWxInfo() may return null, and then no request is made.
        RetrofitManager.getClientRetrofit().create(HouseApi::class.java).getXiejuWxInfo()?.compose(bindLifecycle())?.subscribe(WxInfoCallback(getContext()))
    }

    /**
     * This request ends when the fragment is destroyed. It runs on io and delivers on the main
     * thread. StatusUpdateCallback dismisses the dialog on success, failure or error. With no
     * context, nothing is shown or sent.
     */
    override fun setLoading(loading: Boolean) {
        // A new dialog is created on every call and is passed to its own StatusUpdateCallback. The
        // status sent is "1" for true and "0" for false. view must be an RxFragment, or the cast
        // throws.
        getContext()?.let {
            val loadingDialog = LoadingDialogUtil.createLoadingDialog(it)
            loadingDialog.show()
            RetrofitManager.getClientRetrofit().create(UserApi::class.java)
                .submitStatus(mapOf("status" to (if (loading) "1" else "0")))
                .compose((view as RxFragment).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StatusUpdateCallback(loadingDialog))
        }

    }

    /**
     * Always asks for my_type 1. Failures are ignored and null data is skipped, so the view hears
     * only about a successful non-null result.
     */
    override fun showProfile() {
        RetrofitManager.getClientRetrofit().create(UserApi::class.java)
            .getMyBaseInfo(mapOf("my_type" to "1"))
            .compose(bindLifecycle())
            .subscribe(object :BaseObserver<MyBaseInfoEntity>(){
                override fun onFailure(resp: CommonResp<MyBaseInfoEntity>?) {

                }

                override fun onSuccess(data: MyBaseInfoEntity?) {
                    data?.let { it1 -> view.showMyBaseInfo(it1) }
                }
            })
    }

    override fun logout() {
        view.logout()
    }

    /**
     * The context must be an Activity for the cast. Null data is dropped, and a null view from
     * getMvpView() drops the result too.
     */
    inner class WxInfoCallback(context: Context?) : LoadingObserver<XiejuWxInfo>(context as Activity) {
        override fun onSuccess(data: XiejuWxInfo?) {
            super.onSuccess(data)
            data?.let {
                getMvpView()?.showWxInfo(it)
            }
        }
    }

    /**
     * Holds only the dialog it must close. onFailure shows resp?.msg as a toast before dismissing,
     * and onError runs the base handling first.
     */
    class StatusUpdateCallback(private val dialog: Dialog) : BaseObserver<String>() {
        override fun onFailure(resp: CommonResp<String>?) {
            ToastUtil.show(resp?.msg)
            dialog.dismiss()
        }

        override fun onError(it: Throwable) {
            super.onError(it)
            dialog.dismiss()
        }

        override fun onSuccess(data: String?) {
            dialog.dismiss()
        }
    }
}
