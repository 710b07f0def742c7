/*
 * Holds VIP membership data as plain mutable fields with no behavior: member info, banners,
 * privileges, pay options, packages, tips and activity text. Every property is nullable; most
 * strings start empty while lists and nested objects start as null, so readers face both cases.
 * Counts, amounts and flags are strings.
 */
package com.velnono.user.entity

class VipMemberEntity {
    var user_mobile: String? = ""
    var background_img: String? = ""
    /**
     * A string rather than a Boolean, so any flag meaning is up to callers to parse.
     */
    var is_pay_origin_price: String? = ""
    /**
     * Unlike the neighbouring strings, this starts as null, not empty.
     */
    var head_portrait: String? = null
    var user_vip: UserInfo?=null
    var vip_house_cnt: String? = ""
    var vip_rule: String? = ""/*vip规则*/
    var vip_privilege: String? = ""   /*vip特权*/
    var vip_tips: VipTips? = null  /*vip提示*/

    var banner: List<BannerInfo>? = null

    /*vip特权*/
    var vip_powers: List<VipPrivilegeInfo>? = null
    /*支付类型*/
    var pay_type: ArrayList<PayInfo>? = null
    /**
     * Package options; each carries its own selected flag, and nothing here keeps only one
     * selected.
     */
    var package_config: List<PackageConfig>? = null
    var vip_activity_info: VipActivityInfo? = null
    var service_agreement:String?=""

    class PayInfo {
        var title: String? = ""/*支付类型显示*/
        var pay_type: String? = ""  /*支付类型*/
        var origin_amount_desc: String? = ""  /*支付类型价格显示*/
        var origin_amount: String? = ""        /*支付类型价格*/
        var new_amount: String? = "" //现价
        var show_label: String? = ""         /*特殊标*/
        /**
         * Starts false but may be set to null, which callers must tell apart from false.
         */
        var selected: Boolean? = false        /*默认选中*/
        var active_desc: String? = ""
        var is_underline: String? = ""
        var price_desc: String? = ""
        var vip_day: String? = ""
    }
    class PackageConfig {
        var vip_package_id: String? = ""
        var house_cnt: String?=""
        var amount: String? = ""
        var selected: Boolean?=false
    }
    /**
     * Constructor properties all default to null, so VipTips() builds an empty tip.
     */
    class VipTips( var text:String?=null, var module_url:String?=null, var web_url:String?=null)
    class UserInfo {
        var vip_day_cnt: String? = ""
        var vip_day_str: String? = null
        var vip_id: String? = ""
        var start_time: String? = ""
        var expiration_time: String? = ""
    }
    class VipActivityInfo(var content:String?=null, var att_contents:String?=null, var att_color:String?=null, var att_size:String?=null, var module_url:String?=null)
    class BannerInfo {
        var image_url: String? = null
        var module_url: String? = null
        var web_url: String? = null
        var title: String? = null
        var urlScheme: String? = null
    }
    class VipPrivilegeInfo {
        var image_url: String? = null
        var action_title: String? = null
        var content: String? = null
        var att_contents: List<String>? = null
        var module_url: String? = null
        var att_color: String? = null
    }
}
