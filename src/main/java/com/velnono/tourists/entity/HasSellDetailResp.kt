/*
 * Response with assistant and user contact fields, status flags held as strings, a chat id and a
 * nullable list of houses.
 */
package com.velnono.tourists.entity

/**
 * Every field is nullable; trip_time alone has a default, and pushId alone is a var.
 */
data class HasSellDetailResp(
    val push_user_mobile: String?, // 委托助理手机号
    val push_user_name: String?, // 委托助理昵称
    val user_mobile: String?,// 用户手机号
    val hide_user_mobile: String?, // 脱敏手机号
    val check_in_status: String?,// 签到状态
    val house_list: List<House>?,
    var pushId: String?,  // 委托id
    val connect_service: String?, // 是否联系客服
    val connect_mobile: String?, //服务手机号
    val trip_time: String? = null,
    val chat_id: String?,
    val user_add_work_weixin_id: String?,// 是否已经添加客服企业微信
) {
    /**
     * House entry whose rent and fee are display strings, and every field is nullable.
     */
    class House(
        val house_id: String?,
        val sub_name: String?,
        val sub_address: String?,
        val month_rent: String?, // 月租
        val location: String?,
        val house_detail: String?,
        val house_main_image: String?,
        val daoke_fee_str: String?, //价格描述
    )
}
