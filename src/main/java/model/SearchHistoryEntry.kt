package model

import com.google.gson.annotations.SerializedName
import com.velnono.base.entity.HouseFilter

/** One city's saved house searches (the "search_history_data" preference is a list of these). */
class SearchHistoryEntry(
    @SerializedName("city_id") var cityId: String? = null,
    var filters: MutableList<HouseFilter>? = null,
)
