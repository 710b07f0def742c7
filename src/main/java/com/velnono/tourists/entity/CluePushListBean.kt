package com.velnono.tourists.entity

/** DemandPush/getPushList: demand pushes near me; each item's trip_time drives its countdown. */
class CluePushListBean {
    var list: List<Item>? = null
    /** Minutes before the trip time when grabbing opens. */
    var privivio_limit_time: Int? = null
    /** The push I am carrying out now, if any. */
    var is_privivio_push_id: String? = null

    class Item {
        var push_id: String? = null
        var trip_time: String? = null
        var order_place: String? = null
        var grab_tips: String? = null
        var grab_type: String? = null
    }
}
