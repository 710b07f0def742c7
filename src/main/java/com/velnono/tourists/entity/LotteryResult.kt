package com.velnono.tourists.entity

/** The coupon lottery's draw: the amount won. */
class LotteryResult(val amount: String? = null)
