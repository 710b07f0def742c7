/*
 * Contract for order and payment steps: create or submit an order, query channels for a submitted
 * order, request payment, and show success or payment results.
 */
package app.exchange

import com.velnono.homemodule.bean.SubmitOrderResultBean
import base.IPresenter
import java.util.HashMap

interface OrderPayView : IPresenter{

    fun requestPayment(payChannel: String, paramMap: HashMap<String, Any>)
    fun queryPayChannel(orderInfo: SubmitOrderResultBean)
    fun showPayResult(status: String?, error: String?, isSuccess: Boolean)
    fun createOrder(paramMap: HashMap<String, Any>)
    fun showOrderSuccess(orderMap: HashMap<String, Any>)
    fun submitOrder()

}
