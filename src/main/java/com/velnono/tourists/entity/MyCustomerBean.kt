package com.velnono.tourists.entity

/** Cluenew/getMyCustomerList: one page of my customers (the house each looked at). */
data class MyCustomerBean(val list: List<Customer>? = null) {
    data class Customer(
        val house_id: String? = null,
        val nickname: String? = null,
        val headimg: String? = null,
        val house_title: String? = null,
        val create_time: String? = null
    )
}
