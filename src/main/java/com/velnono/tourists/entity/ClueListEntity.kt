package com.velnono.tourists.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/** Leads to grab in my business areas (Clue/getRobClueList, getNearbyClueList). */
class ClueListEntity {
    var clue_list: List<ClueItem> = emptyList()

    class ClueItem : MultiItemEntity {
        var clue_id: String? = null
        var head_portrait: String? = null
        var subdistrict_name: String? = null
        var area_name: String? = null
        var clue_create_time: String? = null
        /** "1": the renter answered the platform's call. */
        var call_answered: String? = null

        /** The clue row type of GrabCustomerAdapter (its getClueItemType()). */
        override fun getItemType(): Int = 2
    }
}
