/*
 * Passes a non-null submitted order to payResultView.showOrderSubmitted after LoadingObserver's
 * own handling; the context must be a non-null Activity.
 */
package app.exchange

import android.app.Activity
import android.content.Context
import app.ui.request.LoadingObserver
import com.velnono.homemodule.bean.SubmitOrderResultBean

class SubmitOrderCallback(private val presenter: OrderPaymentPresenter,context: Context?): LoadingObserver<SubmitOrderResultBean>(context as Activity) {

    override fun onSuccess(bean: SubmitOrderResultBean?) {
        super.onSuccess(bean)
        bean?.let {

            presenter.payResultView.showOrderSubmitted(it)
        }
    }

}
