package com.velnono.tourists.entity

import com.google.gson.annotations.SerializedName

/** Trip/getDemandPushDetail: a grabbed demand push as the trip page shows it (check-in and viewing-code state, meeting place). */
class DemandPushDetailBean {
    @SerializedName("push_id") var pushId: String? = null
    @SerializedName("push_user_mobile") var pushUserMobile: String? = null
    var none_server_mobile_msg: String? = null
    /** "1"/"4": checked in; anything else: still to check in. */
    @SerializedName("check_in_status") var checkInStatus: String? = null
    /** "0": the renter's viewing code is still to be entered; "1": entered. */
    @SerializedName("verify_code_status") var verifyCodeStatus: String? = null
    @SerializedName("connect_mobile") var connectMobile: String? = null
    @SerializedName("clock_time") var clockTime: String? = null
    @SerializedName("trip_time") var tripTime: String? = null
    @SerializedName("order_place_detail") var orderPlaceDetail: String? = null
    @SerializedName("location_url") var locationUrl: String? = null
    @SerializedName("order_place_lon") var orderPlaceLon: String? = null
    @SerializedName("order_place_lat") var orderPlaceLat: String? = null
}
