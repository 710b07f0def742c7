/*
 * Passes a non-null Xieju WeChat result from HomePresenter.dismissDialog to the attached view; the
 * context must be an Activity for LoadingObserver.
 */
package app.exchange

import android.app.Activity
import android.content.Context
import app.ui.request.LoadingObserver
import com.velnono.base.entity.XiejuWxInfo

class XiejuWxCallback(
    private val presenter: HomePresenter,
    context: Context?
) : LoadingObserver<XiejuWxInfo>(context as Activity) {

    override fun onSuccess(info: XiejuWxInfo?) {
        super.onSuccess(info)
        if (info != null) {
            presenter.attachedView()?.showXiejuWx(info)
        }
    }
}
