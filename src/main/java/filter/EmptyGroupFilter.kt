/*
 * Deletes groups that have no items from the original data's primary and secondary groups; extra
 * groups and the checked list are left as they are.
 */
package filter

import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import model.FilterData

/**
 * 空组隔离策略
 */
class EmptyGroupFilter : FilterStrategy {

    override fun apply(
        originalData: FilterData,
        checkedGroupItems: MutableList<FilterGroupItem>
    ) {
        removeEmptyGroups(originalData.primaryGroups, checkedGroupItems)
        removeEmptyGroups(originalData.secondaryGroups, checkedGroupItems)
    }

    fun removeEmptyGroups(
        groups: MutableList<FilterGroupItem>,
        checkedGroupItems: MutableList<FilterGroupItem>
    ) {
        // Only groups that are already empty when this runs are removed, so it has to run after
        // any strategy that clears items. The explicit iterator lets groups be removed during the
        // loop.
        val iterator = groups.iterator()
        while (iterator.hasNext()) {
            val group = iterator.next()
            if (group.items.isEmpty()) {
                iterator.remove()
            }
        }
    }
}
