package com.velnono.tourists.entity

/** The balance account's flow records. */
data class ChargeAccountFlowResp(val list: List<Item>?) {
    data class Item(val title: String?, val chargeDate: String?, val type: String?, val quantity: String?)
}
