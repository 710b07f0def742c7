package com.velnono.message.entity

import java.util.ArrayList

/**
 * Fields start as empty strings and an empty list until assigned.
 */
class NoPhotoHouseListEntity {
    var house_count = ""
    var house_list: List<NoPhotoHouse> = ArrayList()

    class NoPhotoHouse {
        var subdistrict_name = ""
        var house_id = ""
        var msg_txt = ""
        var month_rent = ""
        var time = ""
        var url = ""
    }
}
