/*
 * Groups the task center data: messages, wallet figures, Alipay account details and a task list,
 * where each task may carry its own pop-up title and content. Every field is mutable and starts as
 * null or an empty string.
 */
package com.velnono.user.entity

import java.io.Serializable

class TaskCenterEntity{
    // 悬浮窗的内容
    var msg_list: MutableList<String>? = null
    var wallet_info: WalletInfo? = null
    var alipay_info: AliPayInfo? = null

    var task_list:MutableList<TaskInfo>? = null
    // 每个任务弹窗的内容
    class PopInfo : Serializable{
        var title:String? = ""
        var content:String? = ""
    }
    /**
     * TaskInfo and its PopInfo both implement Serializable, so a task with pop_info set can be
     * serialized whole; the outer entity and WalletInfo cannot.
     */
    class TaskInfo :Serializable{
        var title:String? = ""
        var icon_url:String? = ""
        var last_photo_url:String? = ""
        var task_id:String? = ""
        var rule:String? = ""
        var house_cnt:String? = ""
        var house_cnt_desc:String? = ""
        var status:String? = ""
        // tips
        var refuse_reason:String? = ""
        // 分享图片相关
        var share_text:String? = ""
        var share_image:String? = ""
        var share_id:String? = ""
        var pop_info:PopInfo? = null
    }
    class WalletInfo{
        var wallet_points:String? = ""
        var wallet_amount:String? = ""
        var rule_url:String? = ""
    }
    class AliPayInfo : Serializable{
        var ali_user_id:String? = ""
        var ali_nickname:String? = ""
        var ali_head_portrait:String? = ""
    }
}
