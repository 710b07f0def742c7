/*
 * Read-only nullable photo fields, with flag-like values kept as strings, all null unless set by
 * reflection.
 */
package com.velnono.homemodule.bean

class SubPhoto {
    val id: String? = null
    val is_main: String? = null
    val is_sub: String? = null
    val is_video: String? = null
    val new_sort: String? = null
    val photo_name: String? = null //图片名称
    val photo_url: String? = null //图片路径
    val type: String? = null
    val type_text: String? = null
    val other_room_image:String? = null
    val subsidiary_type:String? = null
}
