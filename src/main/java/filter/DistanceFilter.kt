/*
 * Pre-selects distance sorting by appending a new checked group holding one "distance" item with
 * value "0". This happens only when location services are on, the permission is granted, and both
 * the located longitude and latitude are non-empty; originalData is never changed.
 */
package filter

import com.map.util.LocationProvider
import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import factory.FilterItemFactory
import house.app.HouseApplication
import model.FilterData

/**
 * 距离筛选项处理策略
 */
class DistanceFilter : FilterStrategy {

    override fun apply(
        originalData: FilterData,
        checkedGroupItems: MutableList<FilterGroupItem>
    ) {
        val lon = LocationProvider.locatedLon
        val lat = LocationProvider.locatedLat
        val context = HouseApplication.application.applicationContext
        // 定位可用且已有经纬度时，默认选中距离筛选
        if (
            LocationProvider.isLocationServiceEnabled(context) &&
                LocationProvider.hasLocationPermission(context) &&
                !lon.isNullOrEmpty() && !lat.isNullOrEmpty()) {
            // Inside run, createGroup and createItem are called on FilterItemFactory.
            val data = FilterItemFactory.run {
                createGroup(listOf(createItem("distance", "0", "距离")))
            }
            // Nothing checks for an existing distance group, so each call to apply that passes the
            // check appends another one.
            checkedGroupItems.add(data)
        }
    }
}
