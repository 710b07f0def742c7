/*
 * Extends BaseObserver with a loading dialog tied to an Activity, and with handling for specific
 * failure codes. The constructor builds the dialog and onSubscribe shows it. It is dismissed on
 * success, finish, failure or error, but only while the activity exists and is not destroyed.
 * onFailure toasts any non-empty message. After that, code 90004 opens the blacklist dialog, 90003
 * calls the app's login-expired handler, and 90000 opens the update page route.
 */
package app.ui.request

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.common.LoadingDialogUtil
import app.common.StringUtils2
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.base.ui.base.BlackListDialog
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import house.app.HouseApplication
import io.reactivex.disposables.Disposable
import router.NavigationHelper

abstract class LoadingObserver<T>  : BaseObserver<T> {

    val activity: Activity?
    val message: String
    var dialog : Dialog? =null

    constructor(activity: Activity?, message: String) : super() {
        this.activity = activity
        this.message = message
        dialog = LoadingDialogUtil.createLoadingDialogWithMessage(activity, message)
    }

    /**
     * Delegates to the main constructor with a fixed default loading message.
     */
    constructor(activity: Activity?) : this(activity, "正在加载...")

    override fun onFailure(resp: CommonResp<T>?) {
        if (StringUtils2.isNotEmpty(resp?.msg)) {
            ToastUtil.showMessage(resp?.msg)
        }
        if (resp?.code == 90004) {
            // At this point resp is non-null because its code matched, and msg must also be
            // non-null or the !! throws.
            var msg = resp?.msg!!
            showBlackListDialog(msg)
        } else if (resp!!.code == 90003) {
            HouseApplication.instance.getApp().onLoginExpired()
        } else if (resp.code == 90000) {
            if (null != activity) {
                NavigationHelper.instance.openPath(activity!!,
                    "/OARHouseModule/remindUpdatePage")
            }
        }
        dismissDialog()
    }

    fun dismissDialog() {
        if (activity != null && !activity!!.isDestroyed) {
            LoadingDialogUtil.dismissDialogSafely(dialog, activity)
        }
    }

    fun showBlackListDialog(content: String) {
        // Looks for a fragment tagged "black" and reuses it when found, so repeated failures
        // re-show the hidden dialog instead of adding another. This requires the activity to be an
        // RxAppCompatActivity.
        val fragment: Fragment? = (activity!! as RxAppCompatActivity).supportFragmentManager.findFragmentByTag("black")
        if (fragment == null) {
            val dialog = BlackListDialog()
            dialog.setContent(content)
            dialog.showDialog((activity!! as RxAppCompatActivity).supportFragmentManager, "black")
        } else {
            val dialogFragment = fragment as DialogFragment
            if (dialogFragment.dialog != null && !dialogFragment.dialog!!.isShowing) {
                dialogFragment.dialog!!.show()
            }
        }
    }

    /**
     * The base class only prints the trace, so this adds a fixed network-error toast and closes
     * the loading dialog.
     */
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        ToastUtil.showErrorMessage("网络不给力,请稍候再试")
        dismissDialog()
    }

    override fun onSubscribe(disposable: Disposable) {
        super.onSubscribe(disposable)
        if (activity != null && !activity!!.isDestroyed) {
            LoadingDialogUtil.showDialogSafely(dialog, activity)
        }
    }

    override fun onSuccess(data: T?) {
        dismissDialog()
    }

    override fun onFinished(resp: CommonResp<T>?) {
        dismissDialog()
    }

}
