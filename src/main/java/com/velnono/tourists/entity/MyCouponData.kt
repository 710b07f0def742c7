package com.velnono.tourists.entity

/** The agent's coupons and lottery draws left. */
data class MyCouponData(val highest_winning_amount: String?, val left_lottery_times: String?, val list: MutableList<MyCouponInfo>?)

/** One coupon; status "1" usable, "2" used, "3" expired. */
data class MyCouponInfo(val amount: String?, val status: String?, val content_list: List<MyCouponSubInfo>)

data class MyCouponSubInfo(val title: String?, val content: String?)
