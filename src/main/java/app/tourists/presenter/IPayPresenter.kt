/*
 * Lists the payment steps a presenter offers: load the payment channels for a bill, query the
 * status of an order, and request a signature.
 */
package app.tourists.presenter

import com.velnono.tourists.entity.PayBillInfoEntity
import mvp.BaseView

interface IPayPresenter : BaseView {

    fun loadPayChannels(payBillInfoEntity: PayBillInfoEntity)

    fun queryPayStatus(data: Map<String, Any?>)

    fun requestPaySign(payMode: String, data: Map<String, Any?>)

}
