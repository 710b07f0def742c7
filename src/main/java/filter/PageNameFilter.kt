/*
 * Hides groups and items according to page blacklists and whitelists matched against pageName.
 * applyPageFilter empties failing groups in an original group list but keeps them, and then
 * removes failing items and emptied groups from the checked list. Since apply calls
 * applyPageFilter for three original lists, the checked list is filtered three times; only the
 * first pass can change it.
 */
package filter

import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import com.bradevik.elvalio.coremodule.filter.FilterItem
import model.FilterData

/**
 * 页面名隔离
 */
class PageNameFilter(val pageName: String) : FilterStrategy {

    override fun apply(originalData: FilterData, checkedGroupItems: MutableList<FilterGroupItem>) {
        applyPageFilter(originalData.primaryGroups, checkedGroupItems)
        applyPageFilter(originalData.extraGroups, checkedGroupItems)
        applyPageFilter(originalData.secondaryGroups, checkedGroupItems)
    }

    /**
     * 过滤筛选组
     * @param removeEmptyGroups 为true时同时移除被清空的组
     */
    fun filterItems(list: MutableList<FilterGroupItem>, removeEmptyGroups: Boolean) {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val group = iterator.next()
            // At group level a non-empty excludedPages takes priority and includedPages is
            // ignored. Example with pageName "home": excludedPages ["home"] clears the group, and
            // includedPages ["detail"] alone also clears it.
            if (!group.excludedPages.isNullOrEmpty()) {// 组页面黑名单不为空
                if (group.excludedPages.contains(pageName)) {// 组页面黑名单包含自己
                    (group.items as MutableList<FilterItem>).clear()// 删除该组下筛选项
                    if (removeEmptyGroups) {
                        iterator.remove()
                    }
                    // The group's items are already gone, so the item-level pass is skipped.
                    continue
                }
            } else if (!group.includedPages.isNullOrEmpty()) {// 组页面白名单不为空
                if (!group.includedPages.contains(pageName)) {// 组页面白名单不包含自己
                    (group.items as MutableList<FilterItem>).clear()// 删除该组下筛选项
                    if (removeEmptyGroups) {
                        iterator.remove()
                    }
                    continue
                }
            }

            // A group that was already empty and has no page rules is never removed, even when
            // removeEmptyGroups is true, because the loop below has no items to visit.
            val groupIterator = (group.items as MutableList<FilterItem>).iterator()
            while (groupIterator.hasNext()) {
                val item = groupIterator.next()
                // Item rules follow the same priority: includedPages is checked only when
                // excludedPages is null or empty.
                when {
                    !item.excludedPages.isNullOrEmpty() -> {// 选项页面黑名单不为空
                        if (item.excludedPages.contains(pageName)) {// 筛选项在黑名单中
                            groupIterator.remove()// 删除该条目
                            if (removeEmptyGroups && group.items.isEmpty()) {// 移除选项时，还要验证空组
                                // Once the group is removed its list is empty, so the inner loop
                                // ends and the outer iterator is not removed twice.
                                iterator.remove() // 移除空组
                            }
                        }
                    }
                    !item.includedPages.isNullOrEmpty() -> {// 选项页面白名单不为空
                        if (!item.includedPages.contains(pageName)) {// 筛选项不在白名单中
                            groupIterator.remove()// 删除该条目
                            if (removeEmptyGroups && group.items.isEmpty()) {// 移除选项时，还要验证空组
                                iterator.remove() // 移除空组
                            }
                        }
                    }
                }
            }
        }
    }

    fun applyPageFilter(
        list: MutableList<FilterGroupItem>,
        checkedGroupItems: MutableList<FilterGroupItem>
    ) {
        filterItems(list, false)// 原始数据只清除筛选项，不移除组
        filterItems(checkedGroupItems, true)// 选中项同时移除空组
    }
}
