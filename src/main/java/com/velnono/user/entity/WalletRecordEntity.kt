/*
 * Holds a points total and wallet records; each field is a nullable string defaulting empty,
 * except the list, which starts null.
 */
package com.velnono.user.entity

/**
 * 积分记录
 */
class WalletRecordEntity {
    var points_total:String?=""
    var list: List<WalletRecord>? = null
    class WalletRecord {
        var on_create: String? = ""
        var house_id: String? = ""
        var wallet_points: String? = ""
        var content: String? = ""
        var module_url: String? = ""
        var user_id: String? = ""
    }
}
