package com.velnono.message.entity

import java.util.ArrayList

class NewListEntity {

    class NewItem {
        var user_push_id = ""
        var share_record_id = ""
        var type = ""
        var on_create = ""
        var is_read = ""
        var nickname = ""
        var avatarUrl = ""
        var message = ""
        var link_url = ""
    }

    /**
     * The unread count is a string and must be parsed before doing arithmetic.
     */
    var no_read_cnt = ""
    var new_list: List<NewItem> = ArrayList()
    var user_area_ids = ""
}
