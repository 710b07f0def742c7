package com.velnono.tourists.entity

/** Clue/getRobAreaList: the business districts I grab customers in. */
class AreaInfoBean {
    var area_list: List<BusinessDistrict>? = null

    class BusinessDistrict(val area_id: String, val area_name: String)
}
