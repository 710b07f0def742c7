/*
 * Plain holder for one entry, with every field non-null and empty by default.
 */
package com.velnono.user.entity

/**
 * 「我的」页面中的条目数据
 */
class SectionOfMineEntity{
    var section_name:String = ""
    var section_icon_res:String = ""
    var section_action_url:String = ""//跳转地址
    var sub_section_content:String = ""//下面的文字内容
}
