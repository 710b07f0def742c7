package com.velnono.tourists.entity

/** Business areas of a lead application. */
class AreaInfoBean {
    class BusinessDistrict(var area_id: String, var area_name: String)
}
