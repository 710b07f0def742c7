package factory

import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import com.bradevik.elvalio.coremodule.filter.FilterItem

/** Builds chosen filter entries (an item is key=value shown as name) and the group that carries them. */
object FilterItemFactory {
    fun createItem(key: String, value: String, name: String): FilterItem =
        FilterItem(key = key, value = value, name = name, id = "${key}_$value", isChecked = true)

    fun createGroup(items: List<FilterItem>): FilterGroupItem =
        FilterGroupItem(key = items.firstOrNull()?.key, items = items)
}
