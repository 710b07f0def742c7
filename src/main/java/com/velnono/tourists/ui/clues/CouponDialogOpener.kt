/*
 * Opens the coupon-and-task route for a result, passing the push id and buy type, but only when an
 * activity exists and resp carries a coupon amount above zero. The result goes to a
 * CouponResultHandler built from the same resp, buy type and five states, so it writes to the
 * states this opener was given.
 */
package com.velnono.tourists.ui.clues

import androidx.compose.runtime.MutableState
import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.velnono.tourists.entity.BeforeGrabPushResp

/** 有大于 0 的优惠券金额时打开优惠券选择页。 */
class CouponDialogOpener(
    private val activity: Activity?,
    private val resp: BeforeGrabPushResp?,
    private val demandPushId: String,
    private val buyType: String,
    private val hintState: MutableState<String>,
    private val noteState: MutableState<String>,
    private val detailState: MutableState<String>,
    private val badgeState: MutableState<String>,
    private val subtitleState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // Returns without navigating when activity is null, so nothing opens and no state changes.
        val currentActivity = activity ?: return
        // The amount is compared as a number, so "-1" and "0.00" are both rejected.
        if (resp?.discountCouponAmount.orEmpty().isEmpty() ||
            (resp?.discountCouponAmount.orEmpty().trim().toDoubleOrNull() ?: 0.0) <= 0.0
        ) {
            // Example: an amount of "5" passes, while null or "" stop here, and so does "abc",
            // because it parses to null and falls back to 0.0.
            return
        }
        val couponParams = Bundle().apply {
            // from_scene is always "1" from this opener; the other two extras pass the constructor
            // values unchanged.
            putString("from_scene", "1")
            putString("demand_push_id", demandPushId)
            putString("buy_type", buyType)
        }
        // The cast with as throws ClassCastException if the activity is not a FragmentActivity.
        route.buildRoute("/OARRenterSourceModule/myCouponAndTaskPage").withExtras { it.putAll(couponParams) }.navigateForResult(
            currentActivity as FragmentActivity,
            CouponResultHandler(
                resp = resp,
                buyType = buyType,
                hintState = hintState,
                noteState = noteState,
                detailState = detailState,
                badgeState = badgeState,
                subtitleState = subtitleState
            )
        )
    }
}
