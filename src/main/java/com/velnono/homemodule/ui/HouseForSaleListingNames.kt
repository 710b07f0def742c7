package com.velnono.homemodule.ui

import android.app.Activity
import android.view.ViewGroup
import app.binding.HouseForSaleListingBinding
import com.velnono.base.utils.filterutil.CommonFilterUtil
import filter.FilterListener

// The sale listing names its binding's views by role; these join those names to the binding's fields.
internal val HouseForSaleListingBinding.filterFrame get() = flHouseFilter
internal val HouseForSaleListingBinding.filterMetroLayout get() = houseFilterMetro
internal val HouseForSaleListingBinding.filterMetroText get() = tvHouseFilterMetro
internal val HouseForSaleListingBinding.filterAreaLayout get() = houseFilterArea
internal val HouseForSaleListingBinding.filterAreaText get() = tvHouseFilterArea
internal val HouseForSaleListingBinding.filterPriceLayout get() = houseFilterPrice
internal val HouseForSaleListingBinding.filterPriceText get() = tvHouseFilterPrice
internal val HouseForSaleListingBinding.filterHouseTypeLayout get() = houseFilterHouseType
internal val HouseForSaleListingBinding.filterHouseTypeText get() = tvHouseFilterHouseType
internal val HouseForSaleListingBinding.sortLayout get() = llSort
internal val HouseForSaleListingBinding.publishButton get() = btnPublish
internal val HouseForSaleListingBinding.cityName get() = tvCityName
internal val HouseForSaleListingBinding.searchButton get() = tvSearch
internal val HouseForSaleListingBinding.housesList get() = rvHouses

/** The subway and area popups under the names the house lists of this package call. */
internal fun CommonFilterUtil.showSubwayPopup(a: Activity, frame: ViewGroup, params: MutableMap<String, Any>, l: FilterListener) =
    showSubwayFilterPopup(a, frame, params, l)
internal fun CommonFilterUtil.showAreaFilterPopup(a: Activity, frame: ViewGroup, params: MutableMap<String, Any>, l: FilterListener) =
    showAreaOrderlyFilterPopup(a, frame, params, l)
