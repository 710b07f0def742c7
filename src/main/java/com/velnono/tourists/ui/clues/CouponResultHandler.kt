/*
 * Handles the coupon page's result by writing the chosen coupon's id, amount and type into three
 * states, then recomputing two price states from them. Nothing changes unless resultCode is
 * RESULT_OK and an Intent came back.
 */
package com.velnono.tourists.ui.clues

import androidx.compose.runtime.MutableState
import android.app.Activity
import android.content.Intent
import com.velnono.tourists.entity.BeforeGrabPushResp

/** 接收优惠券选择页返回的结果并更新相关状态。 */
class CouponResultHandler(
    private val resp: BeforeGrabPushResp?,
    private val buyType: String,
    private val hintState: MutableState<String>,
    private val noteState: MutableState<String>,
    private val detailState: MutableState<String>,
    private val badgeState: MutableState<String>,
    private val subtitleState: MutableState<String>
) : Function2<Int, Intent?, Unit> {
    override fun invoke(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val couponId = data.getStringExtra("checkedCouponId")
            val couponAmount = data.getStringExtra("checkedCouponAmount")
            val couponType = data.getStringExtra("checkedCouponType")
            // Missing extras become empty strings, so a result without them clears earlier coupon
            // values instead of keeping them.
            hintState.value = couponId.orEmpty()
            noteState.value = couponAmount.orEmpty()
            detailState.value = couponType.orEmpty()
            val resultType = couponType.orEmpty()
            // A null resp or a null bad_eval_amount falls back to "0".
            val badEvalAmount = resp?.bad_eval_amount ?: "0"
            badgeState.value = (
                calculateDiscountedPrice(
                    resp,
                    resultType,
                    couponAmount,
                    buyType,
                    badEvalAmount
                )
            )
            // Must run after badgeState is set, because it reads badgeState.value back and passes
            // it with resp's origin_price.
            subtitleState.value = (
                subtractAmount(
                    resp?.origin_price,
                    badgeState.value
                )
            )
        }
    }
}
