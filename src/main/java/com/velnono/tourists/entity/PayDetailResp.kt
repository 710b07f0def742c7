package com.velnono.tourists.entity

/** Pay/getPayDetail: what is being paid for and how much. */
data class PayDetailResp(val title: String? = null, val amount: String? = null)
