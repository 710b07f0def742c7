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
        val user_name: String? = null,
        val user_mobile: String? = null,
        val hide_user_mobile: String? = null,
        val ext_list: List<SellListResp.ItemExt>? = null,
    ) {
        /**
         * The positional form MyClues's previews build (sample order: id, status, trip time, meeting place, location,
         * alternate id, house count, budget, renter name, status text, renter mobile, refund audit, check-in status,
         * masked mobile, viewer count, comment, help-sign and close flags, ext list, refund text); the order is read
         * from their sample values.
         */
        constructor(
            push_id: String?, status: String?, trip_time: String?, order_place: String?, location: String?,
            pre_alternate_id: String?, house_num: String?, renter_budget: String?, user_name: String?,
            status_describe: String?, user_mobile: String?, refund_audit: String?, check_in_status: String?,
            hide_user_mobile: String?, view_house_person_num: String?, comment: String?, agent_help_sign: String?,
            agent_close_type: String?, ext_list: List<SellListResp.ItemExt>?, renter_break_promise_refund_str: String? = null,
        ) : this(
            push_id = push_id, status = status, status_str = null, trip_time = trip_time, order_place = order_place, location = location,
            pre_alternate_id = pre_alternate_id, house_num = house_num, renter_budget = renter_budget,
            user_name = user_name, status_describe = status_describe, user_mobile = user_mobile,
            refund_audit = refund_audit, check_in_status = check_in_status, hide_user_mobile = hide_user_mobile,
            view_house_person_num = view_house_person_num, comment = comment, agent_help_sign = agent_help_sign,
            agent_close_type = agent_close_type, ext_list = ext_list,
            renter_break_promise_refund_str = renter_break_promise_refund_str,
        )
    }
}
