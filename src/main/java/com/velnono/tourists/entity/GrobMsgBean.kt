/*
 * Clue message list and purchase flag string, both empty by default.
 */
package com.velnono.tourists.entity

/**
 * 抢单用户详情
 */

class GrobMsgBean() {
    var msg_list: List<MsgBean> = ArrayList()
    var is_purchased = ""

    class MsgBean {
        var clue_msg = ""
    }

}
