package city

import com.google.gson.annotations.SerializedName

/** The city the agent has chosen (stored as JSON under "current_city_info"). */
class CurrentCityInfo {
    @SerializedName("city_id")
    var cityId: String? = null

    @SerializedName("city_name")
    var cityName: String? = null
}
