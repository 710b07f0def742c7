/*
 * Holds a user's profile data: evaluation score and counts, personal details, an optional alliance
 * superior, VIP status, area ranking, the latest evaluation and a set of string flags. Every value
 * is a string or a nested holder with no behaviour, so callers parse any numbers themselves.
 */
package com.velnono.user.entity

import java.io.Serializable

class MyBaseInfoEntity{
    var eval_score:String? = null
    var eval_cnt:String? = null
    var service_cnt:String? = null
    var eval_data:EvalData? = null
    var head_portrait:String? = null
    var real_name:String? = null
    var position:String? = null
    var area_info:String? = null
    var work_years:String? = null
    var join_blt:String? = null
    var self_desc:String? = null
    var user_id:String? = null

    //cgf联盟人
    var is_show_cgf_cooperation:String? = null
    var cgf_cooperation_info:CgfCooperationInfo? = null
    /**
     * This is the only type here that implements Serializable, so it can be passed on its own
     * where MyBaseInfoEntity cannot.
     */
    class CgfCooperationInfo : Serializable{
        var superior_name:String? = null
        var position:String? = null
        var position_name:String? = null
        var superior_user_id:String? = null
        var superior_mobile:String? = null
    }


    var vip_data:VipData? = null
    /**
     * All four constructor values are non-null, so a VipData exists only with every field set.
     */
    class VipData(val  is_vip:String,val expiration_date:String,val big_title:String,val small_title:String)
    data class AreaSort(val sort_no:String?,val is_hot:String?,
                        val area_id:String?)
    var area_sort:AreaSort? = null

    var auth_icon_url:String? = null
    class EvalData(val  create_date:String?,
                   val  eval_content:String?,
                   val  house_good_ratio:String?,val service_attitude:String?)

    /**
     * These start as empty strings and are non-null, so reads need no null check; need_wallet,
     * need_inquiry and take_look also start empty but are nullable.
     */
    var coupons_num:String = ""
    var lv_no:String = ""
    var end_time:String = ""
    var is_auth:String = ""
    var need_brokerage:String = ""
    var need_member:String = ""
    var need_auth:String = ""
    var need_task:String = ""
    var need_guest:String = ""
    var need_wallet:String? = ""
    var need_inquiry:String? = ""
    var take_look:String? = ""

    var head_check_text:String? = null
}
