package com.velnono.tourists.entity

/** Response of TouristsApi.getThisMonthData: this month's counts on the renter list page. */
class MonthDataEntity {
    var add_v_count: String? = null
    var vaild_add_v_count: String? = null
    var deal_count: String? = null
    var deal_money: String? = null
}
