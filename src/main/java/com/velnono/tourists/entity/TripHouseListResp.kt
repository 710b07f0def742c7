package com.velnono.tourists.entity

import com.velnono.homemodule.bean.HouseResBean

/** Trip/getTripHouseList: the houses of one viewing plan. */
class TripHouseListResp {
    var houseList: List<HouseResBean>? = null
}
