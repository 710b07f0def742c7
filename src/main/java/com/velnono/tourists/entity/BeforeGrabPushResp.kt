package com.velnono.tourists.entity

/** Price check before buying a lead: auth state, original price, discounts and coupon. */
data class BeforeGrabPushResp(
    val isAuth: String? = null,
    val tips: String? = null,
    val tips_title: String? = null,
    val tips_list: List<String>? = null,
    val status: String? = null,
    val bad_eval_amount: String? = null,
    val discount_type: String? = null,
    val discountCouponId: String? = null,
    val discountCouponAmount: String? = null,
    val freeze_mount: String? = null,
    val level_discount_amount: String? = null,
    val origin_price: String? = null,
    val level_discount_desc: String? = null,
    val orderId: String? = null,
    val title: String? = null,
    val content: String? = null,
)
