/*
 * Hands a non-null prepay result to payResultView along with the pay mode given at subscription;
 * the context must be a non-null Activity for the cast.
 */
package app.exchange

import android.app.Activity
import android.content.Context
import app.ui.request.LoadingObserver
import com.velnono.homemodule.bean.PrePayResultBean

class PrePayCallback(private val presenter: OrderPaymentPresenter, private val payMode: String, context: Context?) : app.ui.request.LoadingObserver<PrePayResultBean>(context as Activity) {

    override fun onSuccess(bean: PrePayResultBean?) {
        super.onSuccess(bean)
        bean?.let {

            presenter.payResultView.showPrePayResult(payMode, it)
        }
    }

}
