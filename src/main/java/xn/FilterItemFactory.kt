package xn

import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import com.bradevik.elvalio.coremodule.filter.FilterItem

/** Builds the location popup's picks: one item per query key, grouped under the "location" group. */
object FilterItemFactory {
    @JvmStatic
    fun createItem(key: String, value: String, name: String) = FilterItem(key = key, value = value, name = name, id = key, isChecked = true)

    @JvmStatic
    fun createGroupItem(children: List<FilterItem>) =
        FilterGroupItem(id = "location", name = "位置", key = "location", items = children.toMutableList())
}
