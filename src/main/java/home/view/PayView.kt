/*
 * Callback contract for a payment screen: order submission, pay channel, cancellation, prepay
 * result, real-name auth URL and user status.
 */
package home.view

import com.velnono.homemodule.bean.PayChannelInfo
import com.velnono.homemodule.bean.PrePayResultBean
import com.velnono.homemodule.bean.RealNameAuthUrlBean
import com.velnono.homemodule.bean.SubmitOrderResultBean
import com.velnono.homemodule.bean.UserStatusBean
import mvp.BaseView

/**
 *desc   :支付view
 */

interface PayView : BaseView {

    fun showOrderSubmitted(result: SubmitOrderResultBean)

    fun showPayChannel(channel: PayChannelInfo,orderResult:SubmitOrderResultBean)

    /**
     * Takes no arguments, so the implementer receives no cancel reason.
     */
    fun onPayCancelled()

    fun showPrePayResult(msg: String, result: PrePayResultBean)

    fun showRealNameAuth(result: RealNameAuthUrlBean)

    /**
     * Unlike showUserStatus in PayResultView, this also receives an is_pay flag.
     */
    fun showPayUserStatus(is_pay: Boolean,user:UserStatusBean)

}
