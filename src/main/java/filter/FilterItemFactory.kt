package filter

import android.view.ViewGroup
import app.keys.FilterPresets
import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import com.bradevik.elvalio.coremodule.filter.FilterItem
import com.bradevik.elvalio.coremodule.filter.ui.BaseFilterPopupView
import com.bradevik.elvalio.coremodule.filter.ui.MoreFilterPopupView
import com.bradevik.elvalio.coremodule.filter.ui.SortFilterPopupView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import model.FilterData

/**
 * The map search's dropdown filters (rent, house type, more, sort) for page [pageName]: shows one popup at a time
 * in a container, keeps what was confirmed, and turns it into request parameters. Without [filterData] the
 * groups are built from the app's presets (FilterPresets). [beforeApply] runs before a confirmed choice is handed
 * to the panel's listener (the screen drops its outdated keys there).
 */
class FilterItemFactory(
    val pageName: String,
    filterData: FilterData?,
    private val beforeApply: (FilterType) -> Unit
) {
    private val data: FilterData = filterData ?: defaultData()
    private val checkedGroups = ArrayList<FilterGroupItem>()
    private var shownType: FilterType? = null

    /** (panel, its popup is open, it holds a choice) each time a panel opens or closes. */
    private var stateListener: ((FilterType, Boolean, Boolean) -> Unit)? = null
    private var closeListener: Runnable? = null

    fun setStateListener(listener: (FilterType, Boolean, Boolean) -> Unit) { stateListener = listener }

    /** Called when a popup is closed from inside (after a choice). */
    fun setOnCloseListener(listener: Runnable) { closeListener = listener }

    fun showRentFilter(container: ViewGroup, listener: (FilterType, List<FilterGroupItem>) -> Unit) =
        show(container, FilterType.Rent, groups(RENT), listener)

    fun showHouseTypeFilter(container: ViewGroup, listener: (FilterType, List<FilterGroupItem>) -> Unit) =
        show(container, FilterType.HouseType, groups(RENT_TYPE), listener)

    fun showMoreFilter(container: ViewGroup, listener: (FilterType, List<FilterGroupItem>) -> Unit) =
        show(container, FilterType.More, groups(ACTIVITY, SERVICE, SPECIAL), listener)

    fun showSortFilter(container: ViewGroup, listener: (FilterType, List<FilterGroupItem>) -> Unit) =
        show(container, FilterType.Sort, groups(SORT), listener)

    /** Closes the open popup, if any. */
    fun dismissPanel(container: ViewGroup) {
        val type = shownType ?: return
        shownType = null
        container.removeAllViews()
        stateListener?.invoke(stateType(type), false, hasChoice(type))
    }

    /** The group with id [id] among [items], or null. */
    fun findGroupItem(items: List<FilterGroupItem>?, id: String): FilterGroupItem? = items?.firstOrNull { it.id == id }

    /**
     * The confirmed choices as request parameters: a rent range gives start_price and end_price, any other item
     * its parameter with its value (several values of one parameter joined by ","). One-parameter groups (rent,
     * house type, sort) name the parameter on the group, the "more" sections on each item.
     */
    fun getSelectedParams(): MutableMap<String, Any> {
        val params = LinkedHashMap<String, Any>()
        checkedGroups.forEach { group ->
            group.items.filter { it.isChecked }.forEach { item ->
                val key = (if (group.id in ONE_PARAMETER) group.key else item.key) ?: return@forEach
                if (key == PRICE) {
                    val bounds = item.value.split(",")
                    params["start_price"] = bounds.getOrElse(0) { "" }
                    params["end_price"] = bounds.getOrElse(1) { "" }
                } else {
                    params[key] = (params[key] as String?)?.let { "$it,${item.value}" } ?: item.value
                }
            }
        }
        return params
    }

    /** Keys these filters send that [params] still holds but the confirmed choices no longer give. */
    fun getOutdatedKeys(params: Map<String, Any?>): List<String> {
        val selected = getSelectedParams().keys
        val all = allGroups().flatMap { g -> if (g.id in ONE_PARAMETER) listOfNotNull(g.key) else g.items.mapNotNull { it.key } }
            .flatMap { if (it == PRICE) listOf("start_price", "end_price") else listOf(it) }.toSet()
        return all.filter { it in params && it !in selected }
    }

    private fun show(
        container: ViewGroup, type: FilterType, groups: List<FilterGroupItem>,
        listener: (FilterType, List<FilterGroupItem>) -> Unit
    ) {
        dismissPanel(container)
        val ids = groups.map { it.id }.toSet()
        val popup: BaseFilterPopupView =
            if (type == FilterType.Sort) SortFilterPopupView(container.context, false) else MoreFilterPopupView(container.context, false)
        popup.initFilterData(groups.map { it.copy(items = it.items.map { i -> i.copy(isChecked = false) }) },
            checkedGroups.filter { it.id in ids })
        popup.othersCheckedGroupItems.addAll(checkedGroups.filter { it.id !in ids })
        popup.onConfirmListener = { _, checked ->
            beforeApply(type)
            checkedGroups.clear()
            checkedGroups.addAll(checked)
            dismissPanel(container)
            closeListener?.run()
            listener(type, checked)
        }
        container.addView(popup, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        shownType = type
        stateListener?.invoke(stateType(type), true, hasChoice(type))
    }

    private fun stateType(type: FilterType) = if (type == FilterType.More) FilterType.FilterGroup else type

    private fun hasChoice(type: FilterType): Boolean {
        val ids = when (type) {
            FilterType.Rent -> listOf(RENT)
            FilterType.HouseType -> listOf(RENT_TYPE)
            FilterType.Sort -> listOf(SORT)
            else -> listOf(ACTIVITY, SERVICE, SPECIAL)
        }
        return checkedGroups.any { it.id in ids && it.items.any { i -> i.isChecked } }
    }

    private fun allGroups() = data.primaryGroups + data.extraGroups + data.secondaryGroups

    private fun groups(vararg ids: String) = allGroups().filter { it.id in ids }

    companion object {
        private const val RENT = "rent"
        private const val RENT_TYPE = "rent_type"
        private const val ACTIVITY = "activity_type"
        private const val SERVICE = "service_type"
        private const val SPECIAL = "special_type"
        private const val SORT = "sort"
        private const val PRICE = "price"
        private val ONE_PARAMETER = setOf(RENT, RENT_TYPE, SORT)

        /** The presets' rent ranges, rental types, "more" sections and sort orders as filter groups. */
        private fun defaultData(): FilterData {
            val rent = JsonParser.parseString(FilterPresets.PRICE_OPTIONS_JSON).asJsonArray.mapIndexed { i, e ->
                val o = e.asJsonObject
                item(RENT, i, null, o["start_price"].asString + "," + o["end_price"].asString, o["content_name"].asString)
            }
            val rentType = listOf("1" to "整套", "2" to "单间", "3" to "公寓").mapIndexed { i, (v, name) -> item(RENT_TYPE, i, null, v, name) }
            val sort = JsonParser.parseString(FilterPresets.SORT_OPTIONS_JSON).asJsonArray.mapIndexed { i, e ->
                val o = e.asJsonObject
                item(SORT, i, null, o["sort_way"].asString, o["content_name"].asString)
            }
            return FilterData(
                primaryGroups = mutableListOf(
                    group(RENT, "租金", rent, "single_select_not_cancel", PRICE),
                    group(RENT_TYPE, "户型", rentType, "single_select_can_cancel", RENT_TYPE),
                    group(SORT, "排序", sort, "single_select_not_cancel", "sort_way"),
                ),
                secondaryGroups = mutableListOf(
                    group(ACTIVITY, "活动", section(ACTIVITY, FilterPresets.ACTIVITY_SECTION_JSON), "multi_select"),
                    group(SERVICE, "服务保障", section(SERVICE, FilterPresets.SERVICE_GUARANTEE_SECTION_JSON), "multi_select"),
                    group(SPECIAL, "特色", section(SPECIAL, FilterPresets.FEATURE_SECTION_JSON), "multi_select"),
                ),
            )
        }

        private fun section(groupId: String, json: String): List<FilterItem> =
            (JsonParser.parseString(json).asJsonObject["section_data"] as JsonArray).mapIndexed { i, e ->
                val o = e as JsonObject
                item(groupId, i, o["field_name"].asString, o["checked_status"].asString, o["content_name"].asString)
            }

        /** An item's key is its own parameter in the "more" sections; in one-parameter groups its id (unique in the group). */
        private fun item(groupId: String, index: Int, key: String?, value: String, name: String) =
            FilterItem(key = key ?: "${groupId}_$index", value = value, name = name, id = "${groupId}_$index")

        private fun group(id: String, name: String, items: List<FilterItem>, selectType: String, key: String = id) =
            FilterGroupItem(id = id, name = name, key = key, items = items.toMutableList(), selectType = selectType)
    }
}
