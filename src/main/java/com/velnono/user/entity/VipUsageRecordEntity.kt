/*
 * Holds membership usage records; record fields default to empty strings and the list to null.
 */
package com.velnono.user.entity

/**
 * 会员使用记录
 */
class VipUsageRecordEntity {
    var view_list: List<VipUsageRecord>?=null
    class VipUsageRecord (var module_url:String?="",var web_url:String?="",var on_create:String?="",var change_house_cnt:String?="",var change_text:String?="")
}
