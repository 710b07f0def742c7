package com.velnono.tourists.entity

import java.util.Date

/** Response of a TouristsApi call; members come with the screens that read them. */
class ClueListResp {
    var clue_list: ArrayList<Item>? = null

    /** One online-viewing renter (HouseLook/getClueList, myClueList). */
    class Item {
        var clue_id: String? = null
        var nickname: String? = null
        var head_portrait: String? = null
        /** What the renter is looking for. */
        var text: String? = null
        /** Epoch seconds. */
        var create_time: String? = null
        /** Seconds left to grab, as of the fetch. */
        var last_time: String? = null
        var im_group_id: String? = null
        /** When the page holding this item was fetched (set by the app; the countdown runs from it). */
        @Transient
        var lastTimeFlagDate: Date? = null
    }
}
