package com.velnono.tourists.entity

/** Trip/getApplyResult: the latest demand-push application (status text, city, business areas). */
class PushApplyResultBean {
    var status: String? = null
    var cityName: String? = null
    var areaName: String? = null
}
