/*
 * @SerializedName maps the server's snake_case keys onto camelCase properties, so a property can
 * be renamed without changing parsing, but the annotation strings must match the response keys.
 * PushDetailBean holds the renter and the schedule, and its houseList holds PushHouseBean entries.
 */
package com.velnono.tourists.entity

import com.google.gson.annotations.SerializedName

/** Trip/getPushDetail: the renter, time and place of a demand push and the houses pushed with it. */
class PushDetailBean {
    @SerializedName("head_img") var headImg: String? = null
    @SerializedName("user_name") var userName: String? = null
    @SerializedName("user_mobile") var userMobile: String? = null
    @SerializedName("trip_time") var tripTime: String? = null
    @SerializedName("order_place") var orderPlace: String? = null
    /**
     * agentShareRate and pushTime stay text as sent, so any arithmetic needs parsing first.
     */
    @SerializedName("agent_share_rate") var agentShareRate: String? = null
    @SerializedName("push_time") var pushTime: String? = null
    /**
     * Null when it is never set; otherwise it holds one PushHouseBean per house.
     */
    @SerializedName("house_list") var houseList: List<PushHouseBean>? = null
}

/**
 * One house pushed with the demand, mapped by the same annotation scheme as PushDetailBean.
 */
class PushHouseBean {
    @SerializedName("house_id") var houseId: String? = null
    @SerializedName("house_main_image") var houseMainImage: String? = null
    @SerializedName("s_name") var sName: String? = null
    @SerializedName("month_rent") var monthRent: String? = null
    @SerializedName("s_address") var sAddress: String? = null
    @SerializedName("house_info_concat_two") var houseInfoConcatTwo: String? = null
}
