package com.velnono.tourists.entity

/** A page of the agent's pushed renter orders (getTripHasSellList / getPreAlternateList) and the account balance. */
class HasSellListResp(val list: List<Item>?, val account_balance: String?) {
    /** One pushed order; status "1" = handled, notified "1" = the sign service was asked for. */
    data class Item(
        val push_id: String? = null,
        val status: String? = null,
        val status_str: String? = null,
        val status_describe: String? = null,
        val notified: String? = null,
        val pre_alternate_id: String? = null,
        val pre_alternate_title: String? = null,
        val collect_fee_str: String? = null,
        val trip_time: String? = null,
        val order_place: String? = null,
        val location: String? = null,
        val house_position: String? = null,
        val renter_budget: String? = null,
        val house_num: String? = null,
        val area_name: String? = null,
        val comment: String? = null,
        val view_house_person_num: String? = null,
        val price: String? = null,
        val check_in_status: String? = null,
        val refund_audit: String? = null,
        val renter_break_promise_refund_str: String? = null,
        val agent_help_sign: String? = null,
        val agent_close_type: String? = null,
        val deliver_status: String? = null,
        val deliver_notice: String? = null,
        val deliver_account: String? = null,
    )
}
