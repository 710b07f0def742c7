package com.velnono.message.entity

import java.util.ArrayList

class ShopVisitRecordListEntity {
    class NewsItem {
        var open_id = ""
        var record_id = ""
        var type = ""
        var nickname = ""
        var avatar = ""
        var text = ""
        var on_create = ""
        /**
         * MessageAdapter shows the unread red dot only when this equals "0".
         */
        var is_read = ""
        var link_url = ""

    }

    var list: List<NewsItem> = ArrayList()
}
