package com.velnono.tourists.entity

/** DemandPush/getPushDetail: time and place of a past viewing, its houses and the service number. */
class PushClueDetailBean {
    var trip_time: String? = null
    var order_place: String? = null
    var server_mobile: String? = null
    var house_list: List<House>? = null

    class House {
        var house_id: String? = null
        var hire_way_desc: String? = null
        var house_title: String? = null
        var house_address_desc: String? = null
        var room_detail: String? = null
        var house_desc: String? = null
        var publish_time: String? = null
        var month_rent: String? = null
        var house_main_image: String? = null
    }
}
