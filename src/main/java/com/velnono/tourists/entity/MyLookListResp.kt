/*
 * Each Item nests one Renter and a list of House entries. Every field is a nullable var that
 * defaults to null, so a reader must null-check at each level.
 */
package com.velnono.tourists.entity

/** HouseLook/myLookList: my online-viewing itinerary (renter, time, meeting place, houses; look_status "1" = cancelled). */
class MyLookListResp {
    /**
     * Null, not an empty list, when it is never set.
     */
    var look_list: List<Item>? = null

    class Item {
        var im_group_id: String? = null
        var look_status: String? = null
        var look_time_desc: String? = null
        var meet_place: String? = null
        var renter: Renter? = null
        var house_list: List<House>? = null
    }

    class Renter {
        var im_uid: String? = null
        var nickname: String? = null
        var head_portrait: String? = null
    }

    class House {
        var house_id: String? = null
        var house_main_image: String? = null
        var title: String? = null
        var month_rent: String? = null
    }
}
