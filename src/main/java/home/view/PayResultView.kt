/*
 * Callback contract for a payment result screen on BaseView, covering the submitted order, pay
 * channel, prepay result and user status.
 */
package home.view

import com.velnono.homemodule.bean.PayChannelInfo
import com.velnono.homemodule.bean.PrePayResultBean
import com.velnono.homemodule.bean.SubmitOrderResultBean
import com.velnono.homemodule.bean.UserStatusBean
import mvp.BaseView

/**
 *desc   :支付结果view
 */

interface PayResultView : BaseView {

    fun showOrderSubmitted(result: SubmitOrderResultBean)

    /**
     * The channel arrives together with the submitted order result.
     */
    fun showPayChannel(channel: PayChannelInfo,orderResult:SubmitOrderResultBean)

    fun showPrePayResult(msg: String, result: PrePayResultBean)

    fun showUserStatus(user:UserStatusBean)
}
