/*
 * Receives the VIP month-activity result requested by HomePresenter.hideRefresh and closes the
 * loading dialog that method opened, in both onSuccess and onFailure, before passing a non-null
 * result to the view. Dismissal casts the presenter's context to Activity.
 */
package app.exchange

import android.app.Activity
import android.app.Dialog
import app.common.LoadingDialogUtil
import app.ui.request.BaseObserver
import com.velnono.base.entity.CommonResp
import com.velnono.homemodule.bean.VipLotteryResultBean

class VipLotteryCallback(
    private val dialog: Dialog,
    private val presenter: HomePresenter
) : BaseObserver<VipLotteryResultBean?>() {

    override fun onSuccess(bean: VipLotteryResultBean?) {
        LoadingDialogUtil.dismissDialogSafely(dialog, presenter.context as Activity)
        if (bean != null) {
            presenter.attachedView()?.showVipLotteryResult(bean)
        }
    }

    override fun onFailure(resp: CommonResp<VipLotteryResultBean?>?) {
        LoadingDialogUtil.dismissDialogSafely(dialog, presenter.context as Activity)
    }
}
