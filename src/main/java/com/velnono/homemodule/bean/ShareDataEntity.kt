/*
 * Read-only nullable string fields, each staying null unless something sets it by reflection.
 */
package com.velnono.homemodule.bean

class ShareDataEntity {
    val city_name:String? = null
    val share_id:String? = null
    val video_extension:String? = null
    val video_url:String? = null
}
