package com.velnono.tourists.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Cluenew/userCustomersList and Cluenew/getMatchClueList: the customer square's renters and my application state. */
class CustomerSquareBean {
    var total: String? = null
    var assigned_house_total: String? = null
    var apply_status: String? = null
    var apply_remark: String? = null
    /** "1" when no renter in other business circles is shown. */
    var no_user_message: String? = null
    var is_agree_protocol: String? = null
    var ky_protocol_url: String? = null
    var user_list: List<User>? = null

    /** A coloured tag on a lead. */
    class Label {
        var text: String? = null
        var text_color: String? = null
        var bg_color: String? = null
    }

    /** One renter looking for a home. */
    @Parcelize
    class User(
        val cust_id: String? = null,
        val customer_user_id: String? = null,
        val head_img: String? = null,
        val mobile: String? = null,
        val bhc_title: String? = null,
        val area_name: String? = null,
        val month_amount_hundred: String? = null,
        val create_time: String? = null,
        val special: String? = null,
        val call_num: String? = null,
        val allot_count: String? = null,
        val clue_flag: String? = null,
    ) : Parcelable
}
