package com.map.util

import android.app.Activity
import android.view.ViewGroup
import callback.FilterCallback
import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import com.bradevik.elvalio.coremodule.filter.ui.LocationFilterPopupView
import com.velnono.base.greendao.Area
import com.velnono.base.greendao.GreenDaoManager
import com.velnono.base.greendao.Sub

/**
 * The map search's location dropdown (subway, area, nearby): shows the location popup in a container and reports
 * the choice to a [FilterCallback] with "has_filter", "refresh" and "filter_str" added; keeps the chosen stations
 * and area, whose points the map centres on.
 */
class CommonFilterUtil {
    /** The last confirmed location choice is a subway one. */
    @JvmField
    var hasSubwaySelected = false

    /** The dropdown has been closed once (set up) before. */
    @JvmField
    var hasInitialized = false

    private var selectedSubList: List<Sub> = emptyList()
    private var selectedArea: Area? = null
    private var checkedLocation: FilterGroupItem? = null

    /** The first chosen station, or null without a subway choice. */
    fun getSelectedSub(): Sub? = selectedSubList.firstOrNull()

    fun getSelectedSubList(): List<Sub> = selectedSubList

    /** The first chosen area, or null without an area choice. */
    fun getSelectedArea(): Area? = selectedArea

    fun openFilter(activity: Activity, container: ViewGroup, params: Map<String, Any>, callback: FilterCallback) {
        container.removeAllViews()
        val popup = LocationFilterPopupView(activity, PAGE_NAME, false)
        popup.initFilterData(emptyList(), listOfNotNull(checkedLocation))
        popup.onConfirmListener = { _, groups ->
            val location = groups.firstOrNull { it.key == "location" }
            checkedLocation = location
            val values = location?.items.orEmpty().associate { (it.key ?: "") to it.value }
            val result = HashMap<String, Any>(values)
            result["refresh"] = true
            val subwayIds = values["subway_ids"]
            val areaIds = values["area_ids"]
            val dao = GreenDaoManager.getInstance()
            if (!subwayIds.isNullOrEmpty()) {
                selectedSubList = subwayIds.split(",").mapNotNull { dao.obtainSub("id", it) }
                selectedArea = null
                hasSubwaySelected = true
                result["has_filter"] = true
                result["filter_str"] = if (selectedSubList.size == 1) selectedSubList[0].name ?: "" else ""
                callback.onSubwayFilterApplied(result)
            } else {
                selectedSubList = emptyList()
                hasSubwaySelected = false
                selectedArea = areaIds?.split(",")?.firstNotNullOfOrNull { dao.obtainArea("id", it) }
                result["has_filter"] = values.isNotEmpty()
                result["filter_str"] = if (selectedArea != null && areaIds?.contains(',') == false) selectedArea?.name ?: "" else ""
                callback.onAreaFilterApplied(result)
            }
            closeFilter(activity, container)
        }
        container.addView(popup, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun closeFilter(activity: Activity, container: ViewGroup) {
        container.removeAllViews()
        hasInitialized = true
    }

    private companion object {
        const val PAGE_NAME = "houseMapSearch"
    }
}
