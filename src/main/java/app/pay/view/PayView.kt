/*
 * Contract a payment presenter drives: it shows the bill together with its pay channel, a payment
 * status result, and a sign entity with its token.
 */
package app.pay.view

import com.velnono.base.entity.PayChannelEntity
import com.velnono.base.entity.SignEntity
import com.velnono.tourists.entity.PayBillInfoEntity
import com.velnono.tourists.entity.PayStatusEntity
import mvp.BaseView

interface PayView : BaseView {
    fun showPayBill(info: PayBillInfoEntity, entity: PayChannelEntity)
    fun showPayStatus(entity: PayStatusEntity)
    fun showSign(token: String, sign: SignEntity)
}
