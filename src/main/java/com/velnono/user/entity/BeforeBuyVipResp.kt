package com.velnono.user.entity

/** beforeBuyVip: the package's price before any coupon and the coupon the server picked ("0" = none; type "1" = percent). */
data class BeforeBuyVipResp(
    val origin_amount: String? = null,
    val discount_coupon_id: String? = null,
    val discount_coupon_amount: String? = null,
    val discount_type: String? = null
)
