package com.velnono.tourists.entity

/** Trip/getLookList: the contact records of my demand pushes. */
class PushLookListBean {
    var list: List<Look>? = null

    /** One record; isSign "1" = the renter has signed. */
    class Look {
        var pushId: String? = null
        var userMobile: String? = null
        var hideUserMobile: String? = null
        var statusStr: String? = null
        var tripTime: String? = null
        var orderPlace: String? = null
        var houseIdsStr: String? = null
        var isSign: String? = null
    }
}
