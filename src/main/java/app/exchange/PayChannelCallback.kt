/*
 * Passes the fetched pay channels to payResultView together with the order they were requested
 * for; a null body forwards nothing. The context must be a non-null Activity.
 */
package app.exchange

import android.app.Activity
import android.content.Context
import app.ui.request.LoadingObserver
import com.velnono.homemodule.bean.PayChannelInfo
import com.velnono.homemodule.bean.SubmitOrderResultBean

class PayChannelCallback(private val presenter: OrderPaymentPresenter, private val order: SubmitOrderResultBean,context: Context?) : app.ui.request.LoadingObserver<PayChannelInfo>(context as Activity) {

    override fun onSuccess(bean: PayChannelInfo?) {
        super.onSuccess(bean)
        bean?.let {

            presenter.payResultView.showPayChannel(it, order)
        }
    }

}
