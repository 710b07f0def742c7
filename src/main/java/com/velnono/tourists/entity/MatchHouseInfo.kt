package com.velnono.tourists.entity

/** A house matched to a claimed lead; status 0 pending review, 1 rejected, 2 approved, 3 listed, 4 delisted. */
class MatchHouseInfo {
    var house_id: String? = null
    var house_main_image: String? = null
    var subdistrict_name: String? = null
    var month_rent: String? = null
    var status: String? = null
}
