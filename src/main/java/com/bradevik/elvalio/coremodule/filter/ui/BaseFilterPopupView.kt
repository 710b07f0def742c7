/*
 * Runs a filter panel in which groups of filter items are selected under per-group rules, while
 * respecting exclusions set by selections made in other layouts. initFilterData must run first: it
 * creates the adapter, stores the source groups, seeds the selection sets from earlier checked
 * groups and sets aside groups this layout doesn't own, whose mutex ids become locked ids. Each
 * click reaches onFilterItemSelected, which changes checkedItemIds and checkedItemsByParent
 * together through checkItem/uncheckItem and then calls rebuildFilterList. The rebuild hides
 * excluded groups and items, applies defaults, keeps the custom rent value in step and gives the
 * adapter the visible groups; confirmFilter then reports the checked items plus the other layouts'
 * selections.
 */
package com.bradevik.elvalio.coremodule.filter.ui

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.map.util.FilterParentLayout
import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import com.bradevik.elvalio.coremodule.filter.FilterItem
import filter.FilterType

/**
 * The init block at the end of the body runs after every field initializer, so the layout is
 * inflated before a subclass init calls findViewById.
 */
abstract class BaseFilterPopupView(
    context: Context,
    private val filterType: FilterType,
    @LayoutRes private val layoutId: Int
) : FilterParentLayout(context) {

    /**
     * The adapter must call onItemSelected on clicks, or no selection logic runs.
     */
    fun interface FilterAdapterFactory {
        fun createFilterAdapter(
            onItemSelected: (FilterGroupItem, FilterItem) -> Unit
        ): BaseQuickAdapter<FilterGroupItem, BaseViewHolder>
    }

    /**
     * Replace this before initFilterData, because the adapter is only created there.
     */
    var filterAdapterFactory: FilterAdapterFactory = object : FilterAdapterFactory {
        override fun createFilterAdapter(
            callback: (FilterGroupItem, FilterItem) -> Unit
        ): BaseQuickAdapter<FilterGroupItem, BaseViewHolder> {
            return FilterAdapter(callback)
        }
    }

    // 当前layout下所有分类组
    var originalData: List<FilterGroupItem>? = null

    // 筛选适配器
    private lateinit var filterAdapter: BaseQuickAdapter<FilterGroupItem, BaseViewHolder>

    // 确认按钮，点击回调
    var onConfirmListener: ((FilterType, List<FilterGroupItem>) -> Unit)? = null

    // 子项点击回调监听
    private val itemSelectionCallback: (FilterGroupItem, FilterItem) -> Unit =
        { parentItemData, childItemData ->
            onFilterItemSelected(parentItemData, childItemData)
        }

    // 所有选中项id的集合
    private val checkedItemIds = ArraySet<String>()

    // 分组选中id集合，key为分组id
    private val checkedItemsByParent = ArrayMap<String, ArraySet<String>>()

    // 其他布局已选项的互斥id集合
    private val lockedIds = ArraySet<String>()

    // 存储当前 layout 之外布局中所有已选子项
    val othersCheckedGroupItems: MutableList<FilterGroupItem> = ArrayList()

    /**
     * Looks up an item by id within one group and returns null if it is absent.
     */
    private fun findGroupFilterItem(groupItem: FilterGroupItem, itemId: String): FilterItem? {
        return findFilterItem(groupItem.items, itemId)
    }

    private fun findFilterItem(filterItems: List<FilterItem>, itemId: String): FilterItem? {
        return filterItems.firstOrNull { it.id == itemId }
    }

    /**
     * Only acts when the visible list is exactly one group with id "rent"; singleOrNull gives null
     * for zero or several groups. For example, a checked preset with value "2000-3000" and a
     * custom value of "" sets the custom value to "2000-3000". The FilterItem objects are shared
     * with originalData, so the change reaches the source data too.
     */
    private fun syncRentCustom(list: List<FilterGroupItem>?) {
        // 列表中只有租金一组时，将自定义租金的值同步为当前选中项的值
        val rentFilterGroupItem = list?.singleOrNull()?.takeIf { it.id == "rent" } ?: return
        // 当前租金选中项
        val selectItem = rentFilterGroupItem.items.firstOrNull(FilterItem::isChecked)
        // 没有选中项或者本就是自定义租金，直接返回
        if (selectItem == null || selectItem.id == "rent_custom") return

        val customRentItem =
            findGroupFilterItem(rentFilterGroupItem, "rent_custom")

        if (customRentItem?.value != selectItem.value) {// 自定义租金和单选项不一致时，需要同步下
            // The no-limit preset empties the custom value instead of copying its own value.
            if (selectItem.id == "rent_no_limit") {
                customRentItem?.value = ""
            } else {
                customRentItem?.value = selectItem.value
            }
        }

    }

    /**
     * Needs filterAdapter, so it must not run before initFilterData. It clears the custom value so
     * the next rebuild won't pick it as the rent default.
     */
    private fun clearRentCustomValues() {
        listOf(originalData, filterAdapter.data).forEach { list ->
            list.orEmpty().firstOrNull { it.id == "rent" }?.let { rentItem ->
                findGroupFilterItem(rentItem, "rent_custom")?.value = ""
            }
        }
    }

    /**
     * 单选不可取消的分组没有选中项时，按照配置的默认项初始化选中
     */
    private fun checkDefaultItems(list: List<FilterGroupItem>) {
        // Only groups that can't be deselected, have nothing checked and name a non-empty default
        // get one; whether that id exists in the group is not checked here.
        list.forEach { item ->
            if (item.selectType == "single_select_not_cancel") {
                if (getParentCheckedItems(item.id).isEmpty()) {
                    val defaultId: String? = item.defaultItemId
                    if (!defaultId.isNullOrEmpty()) {
                        checkItem(item.id, defaultId)
                    }
                }
            }
        }
    }

    /**
     * @param originalData 所有筛选项
     * @param checkedFilterItems 选中项
     */
    open fun initFilterData(
        originalData: List<FilterGroupItem>,
        checkedFilterItems: List<FilterGroupItem>
    ) {
        // A new adapter is built on every call, so the panel can be initialised again with fresh
        // data.
        this.filterAdapter = filterAdapterFactory.createFilterAdapter(itemSelectionCallback)
        getRecyclerView()?.isNestedScrollingEnabled = false
        getRecyclerView()?.adapter = filterAdapter

        this.originalData = originalData

        // All selection and lock state is wiped first so nothing carries over from an earlier
        // init.
        checkedItemIds.clear()
        checkedItemsByParent.clear()
        lockedIds.clear()
        othersCheckedGroupItems.clear()

        checkedFilterItems.forEach { item ->
            val originalGroupItem = originalData.find { it.id == item.id }
            // A checked group whose id matches a group of this layout is replayed into the
            // selection sets.
            if (originalGroupItem != null) {
                item.items.forEach {
                    checkItem(originalGroupItem.id, it.id)
                    if (it.id == "rent_custom") {
                        // Needs a rent_custom item in the matched group; otherwise the !! throws.
                        // The incoming custom value is copied onto the layout's own item.
                        findGroupFilterItem(originalGroupItem, it.id)!!.value = it.value
                    }
                }
            } else {
                // Stored by reference; rebuildFilterList later prunes its items list in place, so
                // the caller's object changes too.
                othersCheckedGroupItems.add(item)

                // Mutex ids of items chosen in other layouts lock those ids in this layout.
                for (otherFilterItem in item.items) {
                    otherFilterItem.mutexIds?.takeIf { it.isNotEmpty() }
                        ?.let { mutexIds -> lockedIds.addAll(mutexIds) }
                }
            }
        }

        checkDefaultItems(originalData)
        // Null mutex ids remove no selections; the rebuild only applies locks, exclusions and
        // defaults.
        rebuildFilterList(null)
    }

    private fun onFilterItemSelected(groupItem: FilterGroupItem, filterItem: FilterItem) {
        // A live set: changing it through checkItem/uncheckItem also changes this reference.
        val groupItemChecks = getParentCheckedItems(groupItem.id)

        // A selectType that matches none of the branches makes the click do nothing.
        when (groupItem.selectType) {
            "multi_select" -> {
                if (filterItem.isChecked) {
                    //取消选中
                    uncheckItem(groupItem.id, filterItem.id)
                    rebuildFilterList(null)
                } else {
                    val limit: Int = groupItem.maxSelectCount
                    // A negative maxSelectCount means no limit; 0 blocks every new selection. With
                    // limit 3 and 3 items checked, the toast shows and nothing changes.
                    if (limit >= 0 && groupItemChecks.size >= limit) {
                        ToastUtil.show("您最多只能选择" + groupItem.maxSelectCount + "个" + groupItem.name + "标签")
                    } else {
                        //选中
                        checkItem(groupItem.id, filterItem.id)
                        // Gives the new item's mutex ids so selections that conflict with it are
                        // dropped.
                        rebuildFilterList(filterItem.mutexIds)
                    }
                }
            }

            "single_select_can_cancel" -> {
                if (filterItem.isChecked) {
                    //取消选中
                    uncheckItem(groupItem.id, filterItem.id)
                    rebuildFilterList(null)
                } else {
                    // Since only one item can be checked here, first() is the earlier choice.
                    if (groupItemChecks.isNotEmpty()) { //已有选中项
                        //取消之前的选中项
                        uncheckItem(groupItem.id, groupItemChecks.first())
                    }
                    //选中
                    checkItem(groupItem.id, filterItem.id)
                    rebuildFilterList(filterItem.mutexIds)
                }
            }

            "single_select_not_cancel" -> {
                // In the rent group, a click on a preset always writes its value into rent_custom,
                // even when the preset is already checked.
                if (groupItem.id == "rent") {
                    if (filterItem.id == "rent_custom") {
                        restoreRentOptions(groupItem, filterItem, groupItemChecks)
                    } else {
                        findGroupFilterItem(
                            groupItem, "rent_custom"
                        )?.value = filterItem.value

                        // A second click on a checked item does not uncheck it in this group type.
                        if (!filterItem.isChecked) {
                            selectSingleItem(groupItemChecks, groupItem, filterItem)
                        }
                    }
                } else if (!filterItem.isChecked) {
                    selectSingleItem(groupItemChecks, groupItem, filterItem)
                }
            }
        }
    }

    /**
     * Replaces the group's current selection with filterItem and rebuilds with its exclusions.
     */
    private fun selectSingleItem(
        groupItemChecks: ArraySet<String>,
        groupItem: FilterGroupItem,
        filterItem: FilterItem
    ) {
        if (!groupItemChecks.isEmpty()) { //已有选中项
            //取消之前的选中项
            uncheckItem(groupItem.id, groupItemChecks.first())
        }
        //选中
        checkItem(groupItem.id, filterItem.id)
        rebuildFilterList(filterItem.mutexIds)
    }

    private fun restoreRentOptions(
        groupItem: FilterGroupItem,
        filterItem: FilterItem,
        groupItemChecks: ArraySet<String>
    ) {
        // Maps the custom value back to a matching preset. For example, a custom "2000-3000" equal
        // to a preset's value checks that preset, and a custom "-" checks rent_no_limit; with no
        // match, rent_custom itself is checked.
        val shouldCheckId: String? = groupItem.items.find {
            it.id != filterItem.id && (it.value == filterItem.value || (it.id == "rent_no_limit" && filterItem.value == "-"))
        }?.id

        //存在选中项
        if (!groupItemChecks.isEmpty()) {
            uncheckItem(
                groupItem.id,
                groupItemChecks.first()
            )
        }

        if (shouldCheckId.isNullOrEmpty()) {
            checkItem(
                groupItem.id,
                filterItem.id
            )
        } else {
            checkItem(groupItem.id, shouldCheckId)
        }
        rebuildFilterList(filterItem.mutexIds)
    }

    /**
     * 根据选中状态重新生成筛选列表，被互斥的子项和分组不显示
     */
    protected fun rebuildFilterList(mutexIds: Array<String>?) {
        // Does nothing until originalData has been set.
        val groups = originalData ?: return
        // 当前选中项有互斥项/互斥分组(滤筛项id和滤筛分组id)
        if (!mutexIds.isNullOrEmpty()) {
            val mutexIdSet = mutexIds.toSet()

            //互斥项/互斥分组中的已选项，从选中集合中移除
            checkedItemIds.removeAll(mutexIdSet)
            // A mutex id may name a whole group, which clears all its checks, or a single item,
            // which is removed from every group.
            checkedItemsByParent.forEach { (parentId, items) ->
                if (mutexIdSet.contains(parentId)) {
                    checkedItemIds.removeAll(items)
                    items.clear()
                } else {
                    items.removeAll(mutexIdSet)
                }
            }

            // An explicit iterator allows removal while traversing.
            val iterator = othersCheckedGroupItems.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // 互斥id命中了组id，整组都应该从“其他布局已选中”里移除
                if (mutexIdSet.contains(item.id)) {
                    // The whole group is dropped when its id is excluded.
                    iterator.remove()
                } else {
                    //过滤子项，如果过滤子项后已选中的为空，则移除该已选中组
                    (item.items as MutableList<FilterItem>).removeAll { mutexIdSet.contains(it.id) }
                    if (item.items.isEmpty()) {
                        // A group left with no items is dropped as well.
                        iterator.remove()
                    }
                }
            }

            // 按其他布局剩余的已选项重新计算锁定id
            lockedIds.clear()
            // Locks are rebuilt only when mutexIds is given; otherwise the earlier lockedIds stay
            // in force.
            othersCheckedGroupItems.forEach { other ->
                other.items.forEach { otherFilterItem ->
                    otherFilterItem.mutexIds?.takeIf { it.isNotEmpty() }
                        ?.let { ids -> lockedIds.addAll(ids) }
                }
            }
        }

        //被互斥的子项id和分组id
        val disabledItems = LinkedHashSet<String>()

        // The disabled ids are the mutex ids of every item checked in this layout, plus the locks
        // from other layouts.
        groups.forEach { g ->
            g.items.forEach { f ->
                val mutexIds = f.mutexIds
                // checkedItemIds is shared by all groups, so an id checked in any group counts
                // here.
                if (!mutexIds.isNullOrEmpty() && f.id in checkedItemIds) {
                    disabledItems.addAll(mutexIds.asIterable())
                }
            }
        }
        disabledItems.addAll(lockedIds)

        val visibleGroups = ArrayList<FilterGroupItem>(groups.size)

        // 按原数据重新计算每组可见子项及选中状态
        groups.forEach { group ->
            val groupId = group.id
            // 当前所有父项中，每个父项都有自己选中的子项集合checks；这个集合 checks 存的是当前这个父项下面，某一个子项的 filterItem.id。
            val checks =
                checkedItemsByParent.getOrPut(group.id) { ArraySet() }

            //整组都被互斥，则清除该组子项的选中状态，不走后续流程
            if (disabledItems.contains(groupId)) {
                // A fully excluded group loses its checks, gets no default and stays out of
                // visibleGroups.
                group.items.forEach { fi ->
                    checkedItemIds.remove(fi.id)
                    checks.remove(fi.id)
                }
            } else {
                val newItems = ArrayList<FilterItem>()
                group.items.forEach { fi ->
                    val isChecked = checks.contains(fi.id)
                    // 被互斥的子项不加入newItems，并取消选中
                    if (!disabledItems.contains(fi.id)) {
                        // Sets the flag on the shared item objects that the adapter binds.
                        fi.isChecked = isChecked
                        newItems += fi
                    } else {
                        // An excluded item is hidden and also unchecked.
                        checks.remove(fi.id)
                        checkedItemIds.remove(fi.id)
                    }
                }

                // 当前组没有选中项时，选中默认项
                if (checks.isEmpty()) {
                    // This default applies to every group type whose checks are empty, not only to
                    // groups that can't be deselected.
                    val defaultId: String? = group.defaultItemId?.takeIf { it.isNotEmpty() }
                    if (!defaultId.isNullOrEmpty()) {
                        defaultId.let { partId ->
                            var targetFilterItem: FilterItem? = null
                            var targetFilterId = partId

                            // 租金的默认展示自定义不为空的自定义租金
                            if (group.id == "rent") {
                                val customRent = findFilterItem(newItems, "rent_custom")
                                val customRentStr = customRent?.value
                                // A custom rent that is not empty and not "-" is chosen over the
                                // configured default.
                                if (!customRentStr.isNullOrEmpty() && customRentStr != "-") {
                                    targetFilterItem = customRent
                                    targetFilterId = "rent_custom"
                                }
                            }

                            if (targetFilterItem == null) {
                                targetFilterItem = findFilterItem(newItems, partId)
                            }

                            // If the default item is hidden by an exclusion, the group stays with
                            // nothing checked.
                            if (targetFilterItem != null) {
                                checkItem(group.id, targetFilterId)
                                targetFilterItem.isChecked = true
                            }
                        }
                    }
                }

                // Groups whose items were all excluded are not shown.
                if (newItems.isNotEmpty()) {
                    visibleGroups += group.copy(items = newItems)
                }
            }
        }

        // Runs after the checks are final, so the custom value matches the preset that ends up
        // checked.
        syncRentCustom(visibleGroups)

        filterAdapter.setNewData(visibleGroups)

    }

    /**
     * Keeps the per-group set and the shared set in step. An id that is used in two groups is
     * removed from the shared set when either group unchecks it.
     */
    private fun checkItem(groupId: String, itemId: String) {
        getParentCheckedItems(groupId).add(itemId)
        checkedItemIds.add(itemId)
    }

    private fun uncheckItem(groupId: String, itemId: String) {
        getParentCheckedItems(groupId).remove(itemId)
        checkedItemIds.remove(itemId)
    }

    /**
     * Clears only this layout's selections; othersCheckedGroupItems and lockedIds stay as they
     * are.
     */
    protected open fun resetFilter() {
        checkedItemIds.clear()
        checkedItemsByParent.clear()
        clearRentCustomValues()

        //需要将默认选项也添加至已选中
        checkDefaultItems(originalData.orEmpty())
        rebuildFilterList(null)
    }

    /**
     * getOrPut creates an empty set on first lookup and stores it, so callers always get a live,
     * changeable set.
     */
    private fun getParentCheckedItems(parentId: String): ArraySet<String> =
        checkedItemsByParent.getOrPut(parentId) { ArraySet() }

    /**
     * Reads the adapter's visible groups, so hidden groups are never reported. Each reported group
     * is a copy that holds only its checked items, groups with nothing checked are left out, and
     * the other layouts' groups come last.
     */
    protected open fun confirmFilter() {
        val checkFilterGroupItems = ArrayList<FilterGroupItem>()

        //过滤当前layout选中项，并添加本级中所有选中项
        filterAdapter.data.forEach { item ->
            //只保留当前滤筛组中的选中项
            val checks = checkedItemsByParent[item.id].orEmpty()

            if (checks.isNotEmpty()) {
                val checkFilterItems = ArrayList<FilterItem>()
                item.items.forEach {
                    if (checks.contains(it.id) == true) {
                        checkFilterItems.add(it)
                    }
                }

                checkFilterGroupItems.add(item.copy(items = checkFilterItems))
            }
        }

        // 添加其他布局的已选项
        checkFilterGroupItems.addAll(othersCheckedGroupItems)
        onConfirmListener?.invoke(filterType, checkFilterGroupItems)
    }

    /**
     * When this is null, no adapter is attached, but selection state is still kept.
     */
    abstract fun getRecyclerView(): RecyclerView?

    init {
        View.inflate(context, layoutId, this)
    }
}
