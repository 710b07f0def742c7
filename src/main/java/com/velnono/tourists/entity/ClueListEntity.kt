package com.velnono.tourists.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velnono.tourists.adapter.GrabCustomerAdapter

/** Clue/robClueList, nearbyClueList, robbedImClueList: one page of customers to grab (or unlock nearby) or already grabbed. */
class ClueListEntity {
    var clue_list: List<ClueItem> = emptyList()
    /** Shown above the list when my business districts have no customers. */
    var area_msg: String = ""

    class ClueItem : MultiItemEntity {
        var clue_id: String? = null
        var record_id: String = ""
        var renter_order_id: String = ""
        var renter_user_id: String = ""
        var user_mobile: String = ""
        var head_portrait: String = ""
        var clue_title: String = ""
        var subdistrict_name: String = ""
        var area_name: String = ""
        var clue_create_time: String = ""
        var call_answered: String = ""
        var remark: String = ""
        var remark_label: String = ""
        var top_level: String = "0"
        /** "1": already grabbed by someone, shown greyed. */
        var is_rob: String = ""
        /** The business plate the customer came from. */
        var dd_call_name: String = ""
        /** Set by the page: a nearby customer is unlocked through a task, not grabbed. */
        @Transient var isNearby: Boolean = false

        override fun getItemType(): Int = GrabCustomerAdapter.getClueItemType()
    }
}
