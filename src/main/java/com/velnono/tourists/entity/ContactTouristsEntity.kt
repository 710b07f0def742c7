package com.velnono.tourists.entity

/** Clue/clueList: one page of bought leads. */
class ContactTouristsEntity {
    var list: MutableList<ClueEntity>? = null
    var total: String? = null

    /** One lead: the renter's masked mobile, area, remark and whether the agent got through (is_connect 0/1/2). */
    class ClueEntity {
        var record_id: String = ""
        var rent_user_id: String = ""
        var mobile: String? = null
        var renter_name: String? = null
        var area_name: String? = null
        var remark: String? = null
        var remark_label: String = ""
        var allot_time: String? = null
        var renter_order_id: String? = null
        var head_portrait: String? = null
        var is_connect: String? = null
    }
}
