package com.velnono.tourists.entity

/** A claimed lead's detail; apply_status "2" lets me match houses to it. */
class ClueResultBean {
    var apply_status: String? = null
    var detail: Detail? = null

    class Detail {
        var head_img: String? = null
        var bhc_title: String? = null
        var special: String? = null
        var area_name: String? = null
        var customer_user_id: String? = null
        var allot_count: String? = null
        var month_amount_hundred: String? = null
        var create_time: String? = null
        /** "0" looking, "3" not looking any more, "4" closed. */
        var clue_flag: String? = null
    }
}
