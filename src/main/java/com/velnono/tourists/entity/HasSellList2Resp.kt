package com.velnono.tourists.entity

/** A page of the customers the agent bought (getClueSellHasSellList). */
class HasSellList2Resp(val list: List<Item>?) {
    /** One bought customer; call_status "1"/"2" = reached or not; refund_status "0".."3". */
    data class Item(
        val buy_id: String? = null,
        val status: String? = null,
        val renter_mobile: String? = null,
        val status_tag: String? = null,
        val content_list: List<Content>? = null,
        val call_status: String? = null,
        val refund_status: String? = null,
    )

    /** A line of the customer's details, with an optional link. */
    class Content(val content: String?, val jump_title: String?, val jump_url: String?)
}
