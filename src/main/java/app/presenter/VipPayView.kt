/*
 * VIP payment contract: submit a prepay or a full payment for an order with its pay info and
 * amount, then receive the result and a finish signal.
 */
package app.presenter

import com.velnono.base.entity.PayChannelEntity
import com.velnono.user.entity.VipMemberEntity
import base.IPresenter

interface VipPayView : IPresenter {
    fun submitPrepay(orderId: String?, payInfo: VipMemberEntity.PayInfo?, amount: String?)
    fun submitPayment(orderId: String?, payInfo: VipMemberEntity.PayInfo?, payEntity: PayChannelEntity.PayEntity?, amount: String?, title: String?)
    fun onPayResult(success: Boolean, orderId: String, message: String)
    fun onPayFinished()
}
