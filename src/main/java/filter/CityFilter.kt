/*
 * Removes filter items that do not apply to the current city from the original data's primary,
 * secondary and extra groups, editing each group's item list in place. A non-empty includedCities
 * decides on its own; excludedCities is checked only when there is no inclusion list.
 */
package filter

import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import com.bradevik.elvalio.coremodule.filter.FilterItem
import model.FilterData

/**
 * 城市隔离策略
 */
class CityFilter(val currentCity: String) : FilterStrategy {
    override fun apply(
        originalData: FilterData,
        checkedGroupItems: MutableList<FilterGroupItem>
    ) {
        removeItemsOutsideCity(originalData.primaryGroups, checkedGroupItems)
        removeItemsOutsideCity(originalData.secondaryGroups, checkedGroupItems)
        removeItemsOutsideCity(originalData.extraGroups, checkedGroupItems)
    }

    /**
     * group.items is cast to MutableList, so it must be mutable at runtime for the iterator
     * removals below to work.
     */
    fun removeItemsOutsideCity(
        groups: MutableList<FilterGroupItem>,
        checkedGroupItems: MutableList<FilterGroupItem>
    ) {
        groups.forEach { group ->
            val iterator = (group.items as MutableList<FilterItem>).iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // Example with currentCity "B": includedCities ["A"] removes the item even if
                // excludedCities is empty; empty includedCities with excludedCities ["B"] removes
                // it; both lists null or empty keeps it.
                when {
                    // 1. 有城市白名单时，当前城市不在其中则移除
                    !item.includedCities.isNullOrEmpty() -> {
                        if (!item.includedCities.contains(currentCity)) {
                            iterator.remove()
                        }
                    }
                    // 2. 没有白名单时，当前城市在黑名单中则移除
                    else -> {
                        if (!item.excludedCities.isNullOrEmpty() && item.excludedCities.contains(currentCity)) {
                            iterator.remove()
                        }
                    }
                }
            }
        }
    }
}
