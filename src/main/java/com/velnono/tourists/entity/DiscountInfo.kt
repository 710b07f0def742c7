/*
 * Immutable pair of a purchase discount id and its description.
 */
package com.velnono.tourists.entity

data class DiscountInfo(
    val demand_push_buy_discount_id: String,

    val desc: String

)
