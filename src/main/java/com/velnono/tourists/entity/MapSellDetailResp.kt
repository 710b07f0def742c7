package com.velnono.tourists.entity

/** Trip/getMapSellDetail: a viewing trip before check-in, with its meeting point; copy() marks it checked in locally. */
data class MapSellDetailResp(
    val push_id: String? = null, // 委托id
    val location: String? = null, // 见面地点 "lat,lng"
    val address: String? = null, // 见面地址
    val trip_time: String? = null, // 带看时间
    val user_name: String? = null, // 租客
    val push_user_name: String? = null, // 委托助理
    val check_in_status: String? = null, // 打卡状态，"1" 已打卡
)
