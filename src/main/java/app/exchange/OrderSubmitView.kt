/*
 * Presenter contract that OrderPaymentPresenter implements: user status, order submission, channel
 * lookup for a submitted order, and payment requests.
 */
package app.exchange

import com.velnono.homemodule.bean.SubmitOrderResultBean
import base.IPresenter
import java.util.HashMap

interface OrderSubmitView :IPresenter{

    fun loadUserStatus()
    fun requestPayment(payChannel: String, paramMap: HashMap<String, Any>)
    fun submitOrder()
    fun queryPayChannel(orderInfo: SubmitOrderResultBean)

}
