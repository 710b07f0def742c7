package com.velnono.user.entity

import com.google.gson.annotations.SerializedName

/** Cities a VIP package can be bought for. */
class BuyVipChooseCityListResp {
    var list: List<City>? = null

    class City {
        @SerializedName("city_id") var cityId: String? = null
        var name: String? = null
    }
}
