package com.velnono.tourists.entity

/** A city where partners can receive demand pushes. */
class DemandPushCityResp {
    var id: String? = null
    var name: String? = null
}
