/*
 * Holds one VIP lottery result: the popup content, the price, the expiry time and the activity id.
 */
package com.velnono.homemodule.bean

class VipLotteryResultBean {
    var popup_content: VipLotteryPopContentBean? = null
    var lottery_price: String? = null
    var invalid_time: String? = null
    var activity_id: String? = null
}
