package com.velnono.tourists.entity

/** Business areas: Clue/getRobAreaList (the districts I grab customers in) and a lead application's areas. */
class AreaInfoBean {
    var area_list: List<BusinessDistrict>? = null

    class BusinessDistrict(var area_id: String, var area_name: String)
}
