package com.velnono.tourists.entity

/** Shop/shopViewDetail: one visitor (nickname, avatar, 7-day visits) and a page of what they browsed. */
class ShopBrowserRecordEntity {
    var nickname: String? = null
    var avatar: String? = null
    var user_visit_cnt_7: String? = null
    var list: List<HouseBean>? = null

    class HouseBean {
        var house_main_image: String? = null
        var hire_way_name: String? = null
        var subdistrict_name: String? = null
        var month_rent: String? = null
        var area_text: String? = null
        var create_time: String? = null
    }
}
