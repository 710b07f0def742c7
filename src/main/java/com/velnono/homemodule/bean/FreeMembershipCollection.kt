/*
 * Groups do_task, publish_house, give_egg and send_vip sections with description lines and a
 * background image.
 */
package com.velnono.homemodule.bean

data class FreeMembershipCollection(
    val do_task: DoTask,
    val publish_house: PublishHouse,
    val give_egg: PublishHouse,
    val desc: Array<String>,
    val bg_url: String,// 图片链接
    val send_vip: SendVip
)
