package com.velnono.tourists.entity

/** Pay/getOrderPayStatus: pay_status "1" = paid. */
data class PayStatusEntity(val order_id: String? = null, val pay_status: String? = null)
