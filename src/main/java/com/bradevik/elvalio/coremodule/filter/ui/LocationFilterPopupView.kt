/*
 * Shows a location filter with four tabs: metro stations, areas, nearby distance and company
 * commute. A radio group switches tabs, and only the chosen tab's sub-view is visible. Checked
 * stations or areas appear in a chip list through showSelected, and tapping a chip deselects it in
 * the sub-view that owns it. initFilterData splits the incoming checked groups into the "location"
 * group, which restores the tabs, and all other groups, which confirmFilter hands back unchanged.
 * confirmFilter builds child items only from the current tab, wraps them in one group and passes
 * everything to onConfirmListener.
 */
package com.bradevik.elvalio.coremodule.filter.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.R
import com.velnono.base.greendao.Area
import com.velnono.base.greendao.Sub
import com.map.common.adapter.SelItemAdapter
import com.map.util.LocationProvider
import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import com.bradevik.elvalio.coremodule.filter.FilterItem
import kotlinx.android.synthetic.main.filter_popup_location.view.*
import xn.FilterItemFactory
import filter.FilterType

@SuppressLint("ViewConstructor")
class LocationFilterPopupView(
    context: Context,
    pageName: String,
    isInDialog: Boolean
) : BaseFilterPopupView(context, FilterType.Location, R.layout.filter_popup_location),
    View.OnClickListener {

    // 当前选中的tab
    private var currentTab: Int = 0

    // 已选择tab 适配器
    private val selAdapter = SelItemAdapter()

    init {
        // Inside a dialog the content area gets height 0 and weight 1, so it fills the space the
        // other children of the LinearLayout leave instead of wrapping its content.
        if (isInDialog) {
            val layoutParams = llFilterContent.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = 0
            layoutParams.weight = 1f
        }
        rvSelected.adapter = selAdapter
        // Chip clicks are dispatched by item type: a Sub goes to the subway view and an Area to
        // the area view. Any other item type is ignored.
        selAdapter.setOnItemChildClickListener { _, _, position ->
            val item = selAdapter.getItem(position)
            if (item is Sub) {
                subwayFilterView.deselectStation(item)
            } else if (item is Area) {
                areaFilterView.deselectArea(item)
            }
        }

        // Each listener passes null for the other kind, so showSelected shows only the list that
        // changed.
        subwayFilterView.onCheckedSubsChangeListener = { subs ->
            showSelected(subs, null)
        }
        areaFilterView.onCheckedAreasChangeListener = { areas ->
            showSelected(null, areas)
        }

        // Radio ids map to tab indices 0 to 3. resetFilter, confirmFilter and setCurrentTab all
        // branch on these same indices.
        rgSelect.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbMetro -> {
                    setCurrentTab(0)
                }
                R.id.rbArea -> {
                    setCurrentTab(1)
                }
                R.id.rbNearby -> {
                    setCurrentTab(2)
                }
                R.id.rbCompany -> {
                    setCurrentTab(3)
                }
            }
        }
        tvClean.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
        // On this page only the metro and area tabs remain selectable.
        if (pageName == "findMateTopicList") {
            rbNearby.visibility = View.GONE
            rbCompany.visibility = View.GONE
        }
    }

    /**
     * Clears only the current tab's sub-view, so checks made on other tabs survive a clean.
     */
    override fun resetFilter() {
        // 清空筛选项
        when (currentTab) {
            0 -> {
                subwayFilterView.clearStationChecks()
            }
            1 -> {
                areaFilterView.clearAreaChecks()
            }
            2 -> {
                nearbyFilterView.clearCheckedItem()
            }
            3 -> {
                companyFilterView.clearAddress()
            }
        }
    }

    override fun confirmFilter() {
        // Starts from the non-location groups kept by initFilterData, so confirming here keeps the
        // filters chosen in other popups.
        val filterGroupItems = ArrayList<FilterGroupItem>(othersCheckedGroupItems)
        val filterChildItems = ArrayList<FilterItem>()
        when (currentTab) {
            0 -> {
                val subs = subwayFilterView.checkedSubs
                if (!subs.isNullOrEmpty()) {
                    // Joins ids with commas, so stations 12 and 40 give "12,40". restoreState
                    // later feeds that same string back through applyCheckedItems.
                    val subIds = buildString {
                        subwayFilterView.checkedSubs?.forEachIndexed { index, s ->
                            append(s.id)
                            if (index != subwayFilterView.checkedSubs?.lastIndex) {
                                append(',')
                            }
                        }
                    }
                    val filterItem = createFilterItem("subway_ids", subIds, "地铁")
                    filterChildItems.add(filterItem)
                }
            }
            1 -> {
                val areas = areaFilterView.checkedAreas
                if (!areas.isNullOrEmpty()) {
                    val areaIds = buildString {
                        areaFilterView.checkedAreas?.forEachIndexed { index, s ->
                            append(s.id)
                            if (index != areaFilterView.checkedAreas?.lastIndex) {
                                append(',')
                            }
                        }
                    }
                    val filterItem = createFilterItem("area_ids", areaIds, "商圈")
                    filterChildItems.add(filterItem)
                }
            }
            2 -> {
                if (nearbyFilterView.checkedItem != null) {
                    val lon = LocationProvider.locatedLon
                    val lat = LocationProvider.locatedLat
                    // Without a located position the toast is shown and the method returns early.
                    // The listener is not called and the popup keeps its state.
                    if (lat.isNullOrEmpty() || lon.isNullOrEmpty()) {
                        ToastUtil.showToast("获取定位失败,请稍后再试")
                        return
                    }
                    val lonItem = createFilterItem("lon", lon, "经度")
                    val latItem = createFilterItem("lat", lat, "纬度")

                    val distanceItem = createFilterItem("distance", nearbyFilterView.checkedItem!!.distance, "距离")
                    filterChildItems.add(latItem)
                    filterChildItems.add(lonItem)
                    filterChildItems.add(distanceItem)
                }
            }
            3 -> {
                // Either commute field enables this branch. lon and lat are then asserted with !!,
                // so both must be set whenever a commute value is.
                if (!companyFilterView.commuteMin.isNullOrEmpty() || !companyFilterView.commuteDistance.isNullOrEmpty()) {
                    val lon = companyFilterView.lon!!
                    filterChildItems.add(createFilterItem("lon", lon, "经度"))
                    val lat = companyFilterView.lat!!
                    filterChildItems.add(createFilterItem("lat", lat, "纬度"))

                    // When both minutes and distance are set, minutes win and the distance is not
                    // sent.
                    if (!companyFilterView.commuteMin.isNullOrEmpty()) {
                        val item = createFilterItem("commute_minute", companyFilterView.commuteMin!!, "通勤时间")
                        filterChildItems.add(item)
                    } else if (!companyFilterView.commuteDistance.isNullOrEmpty()) {
                        val item = createFilterItem("company_distance", companyFilterView.commuteDistance!!, "通勤距离")
                        filterChildItems.add(item)
                    }
                }
            }
        }
        // A tab with nothing selected adds no location group, so the listener receives only the
        // other groups.
        if (filterChildItems.isNotEmpty()) {
            filterGroupItems.add(FilterItemFactory.createGroupItem(filterChildItems))
        }
        onConfirmListener?.invoke(FilterType.Location, filterGroupItems)
    }

    override fun getRecyclerView(): RecyclerView? {
        return null
    }

    override fun initFilterData(
        originalData: List<FilterGroupItem>,
        checkedFilterItems: List<FilterGroupItem>
    ) {
        othersCheckedGroupItems.clear()
        this.originalData = originalData
        var locationItem: FilterGroupItem? = null
        // The group keyed "location" is held aside from the rest. If several groups have that key,
        // the last one wins.
        for (groupItem in checkedFilterItems) {
            if (groupItem.key == "location") {
                locationItem = groupItem
                continue
            }
            othersCheckedGroupItems.add(groupItem)
        }
        // 重置选中状态
        restoreState(locationItem)
    }

    // 恢复UI选中状态
    private fun restoreState(groupItem: FilterGroupItem?) {
        // With no location group, the metro tab is selected and an empty string clears the station
        // checks.
        if (groupItem == null) {
            rbMetro.isChecked = true
            // 清除地铁视角
            subwayFilterView.applyCheckedItems("")
            return
        }
        val children = groupItem.children
        // The first child with a known key decides the tab, and the lon and lat children are
        // passed over. For a nearby group, the whole child list goes to nearbyFilterView so it can
        // read every value.
        for (childItem in children) {
            if (childItem.key == "subway_ids") {
                // Checking a button fires rgSelect's listener, which in turn calls setCurrentTab.
                rbMetro.isChecked = true
                subwayFilterView.applyCheckedItems(childItem.value)
                break
            } else if (childItem.key == "area_ids") {
                rbArea.isChecked = true
                areaFilterView.applyCheckedItems(childItem.value)
                break
            } else if (childItem.key == "distance") {
                rbNearby.isChecked = true
                nearbyFilterView.applyChildFilters(groupItem.children)
                break
            } else if (childItem.key == "commute_minute" || childItem.key == "company_distance") {
                rbCompany.isChecked = true
                // The company tab is restored through launchUpdates, and the child values are not
                // passed to it.
                companyFilterView.launchUpdates()
                break
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvClean -> resetFilter()
            R.id.tvConfirm -> confirmFilter()
        }
    }

    private fun setCurrentTab(position: Int) {
        // A request for the tab already shown returns early. Because currentTab starts at 0,
        // choosing metro first does not change any visibility.
        if (currentTab != position) {
            subwayFilterView.isVisible = position == 0
            areaFilterView.isVisible = position == 1
            nearbyFilterView.isVisible = position == 2
            companyFilterView.isVisible = position == 3
            currentTab = position

            when (position) {
                // Switching to metro or area shows that view's current checks again. The other
                // tabs hide the chip list.
                0 -> showSelected(subwayFilterView.checkedSubs ?: emptyList(), null)
                1 -> showSelected(null, areaFilterView.checkedAreas ?: emptyList())
                else -> showSelected(null, null)
            }
        }
    }

    /**
     * subs takes precedence when both lists are non-null. The header shows the count, so three
     * chips display 已选（3）.
     */
    private fun showSelected(subs: List<Sub>?, areas: List<Area>?) {
        if (subs != null) {
            llSel.isVisible = subs.isNotEmpty()
            selAdapter.setNewData(subs)
            tvSelNum.text = "已选（${subs.size}）"
        } else {
            if (areas != null) {
                llSel.isVisible = areas.isNotEmpty()
                selAdapter.setNewData(areas)
                tvSelNum.text = "已选（${areas.size}）"
            } else {
                llSel.isVisible = false
            }
        }
    }

    /**
     * Clears only the current tab, the same as resetFilter.
     */
    fun resetSelection() {
        resetFilter()
    }

    private fun createFilterItem(key: String, value: String, name: String): FilterItem {
        return FilterItemFactory.createItem(key, value, name)
    }


}
