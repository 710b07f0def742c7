package com.velnono.tourists.entity

/** Inquiry/getNeedHousePage: a demand (area, community, hire way, rent, commission) and a page of my houses to recommend for it. */
class InquiryHouseInfo {
    var area_info: String? = null
    var subdistrict_name: String? = null
    var hire_way: String? = null
    var month_rent: String? = null
    /** "可议": commission negotiable; otherwise rent_rebate is the ratio. */
    var rent_type: String? = null
    var rent_rebate: String? = null
    var house_list: List<InquiryHouseItem>? = null
}

class InquiryHouseItem {
    var house_id: String? = null
    var house_main_image: String? = null
    var house_title: String? = null
    var month_rent: String? = null
    var rent_type: String? = null
    /** Ticked on this page for recommending (not sent by the server). */
    var isCheck: Boolean = false
}
