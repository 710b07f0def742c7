/*
 * Forwards a non-null user status to payResultView after the base observer runs; null bodies stop
 * there, and the context must be an Activity.
 */
package app.exchange

import android.app.Activity
import android.content.Context
import app.ui.request.LoadingObserver
import com.velnono.homemodule.bean.UserStatusBean

class UserStatusCallback(private val presenter: OrderPaymentPresenter,context: Context?) : app.ui.request.LoadingObserver<UserStatusBean>(context as Activity) {

    override fun onSuccess(bean: UserStatusBean?) {
        super.onSuccess(bean)
        bean?.let {

            presenter.payResultView.showUserStatus(it)
        }
    }

}
