/*
 * Shows a two-level area picker: groups of areas on the left and their sub-areas on the right,
 * where several sub-areas can be checked. When the view is attached, the groups are loaded on the
 * IO dispatcher, retrying every second while the result is empty. Picking a group clears the
 * current checks, loads its sub-areas off the main thread and replaces the right-hand list. Checks
 * are kept as positions in LevelThreeAdapter.checkedPositions and turned into Area lists by
 * emitCheckedAreas, which flow through onAreasChanged into checkedAreas and the public listener.
 * applyCheckedItems needs the groups loaded first, so it holds its input until loadAreas finishes.
 */
package com.bradevik.elvalio.coremodule.filter.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import helper.DialogCloseDemandBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.R
import com.velnono.base.greendao.Area
import com.velnono.base.greendao.GreenDaoManager
import com.velnono.base.utils.filterutil.CommonFilterUtil
import com.map.view.IconFontView
import kotlinx.android.synthetic.main.filter_area_view.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AreaFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): FrameLayout(context, attrs) {
    private val groupAdapter = LevelTwoAdapter()
    private val areaAdapter = LevelThreeAdapter(groupAdapter)
    /**
     * MainScope resumes on the main thread, so every adapter and view update placed after a
     * withContext block runs on the UI thread.
     */
    private val scope = MainScope()
    /**
     * Tracks the current group-loading attempt; each retry replaces it, so cancelling it stops the
     * retry loop.
     */
    private var job: Job? = null
    /**
     * Tracks the sub-area load for the latest group pick.
     */
    private var areaJob: Job? = null
    /**
     * A comma-separated id string received before the groups were loaded, replayed once by
     * loadAreas.
     */
    private var pendingChecked: String? = null
    /**
     * 记录选中的区域并通知监听
     */
    private val onAreasChanged: (List<Area>) -> Unit = {
        checkedAreas = it
        onCheckedAreasChangeListener?.invoke(it)
    }
    /**
     * Changed only through onAreasChanged, so it always matches what the listener was last given.
     */
    var checkedAreas: List<Area>? = null
        private set
    var onCheckedAreasChangeListener: ((List<Area>) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.filter_area_view, this, true)
        rvAreaGroup.adapter = groupAdapter
        rvArea.adapter = areaAdapter
        areaAdapter.onCheckedChanged = {
            onAreasChanged(it)
        }

        groupAdapter.setOnItemClickListener { adapter, view, position ->
            selectGroup(position)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Loads only once per data set; if a detach cancelled the load before any data arrived,
        // the next attach starts it again.
        if (groupAdapter.data.isEmpty()) {
            loadAreas()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }

    fun uncheckArea(sub: Area) {
        areaAdapter.uncheck(sub)
    }

    /**
     * 根据逗号分隔的区域id回显选中状态，数据未加载时先暂存
     */
    fun applyCheckedItems(checkedItemsStr: String) {
        if (groupAdapter.data.isEmpty()) {
            pendingChecked = checkedItemsStr
            return
        }
        // An empty string means nothing is checked, so the current checks are cleared and an empty
        // list is emitted.
        if (checkedItemsStr.isEmpty()) {
            clearAreaChecks()
            return
        }
        // For example, "12,15" becomes {"12","15"}; only the first id decides which group is
        // opened, and ids absent from that group's sub-area list stay unchecked.
        val checkedItems = checkedItemsStr.split(",").toSet()
        scope.launch {
            val firstItemId = checkedItems.first()
            var area = withContext(Dispatchers.IO) {
                GreenDaoManager.getInstance().obtainArea("id", firstItemId)
            }
            if (area == null) {
                clearAreaChecks()
                return@launch
            }
            // When fid differs from city_id, the first id is a sub-area, so its parent (fid) is
            // looked up to find the group in the left list.
            if (area.fid != area.city_id) {
                area = withContext(Dispatchers.IO) {
                    GreenDaoManager.getInstance().obtainArea("id", area.fid)
                }
            }
            if (area == null) {
                clearAreaChecks()
                return@launch
            }
            val groupSelectIndex = groupAdapter.data.indexOfFirst {
                it.id == area.id
            }
            // onDone runs after the sub-areas are loaded, or at once if this group is already
            // selected; an index of -1 leaves nothing checked.
            selectGroup(groupSelectIndex) {
                if (groupSelectIndex > -1) {
                    var selectedChanged = false
                    areaAdapter.data.forEachIndexed { index, area ->
                        val isSelectedArea = checkedItems.contains(area.id)
                        // Only positions whose state differs are toggled and rebound, so a replay
                        // of the same ids emits nothing.
                        if (areaAdapter.checkedPositions.contains(index) != isSelectedArea) {
                            if (isSelectedArea) {
                                areaAdapter.checkedPositions.add(index)
                            } else {
                                areaAdapter.checkedPositions.remove(index)
                            }
                            areaAdapter.notifyItemChanged(index, true)
                            selectedChanged = true
                        }
                    }
                    if (selectedChanged) {
                        areaAdapter.emitCheckedAreas()
                        // Position 0 is already at the top, so the group list is scrolled only for
                        // later positions.
                        if (groupAdapter.selectedPosition > 0) {
                            (rvAreaGroup.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                                groupAdapter.selectedPosition,
                                0
                            )
                        }
                        // The sub-area list is scrolled only when exactly one item is checked,
                        // bringing that item to the top.
                        if (areaAdapter.checkedPositions.size == 1) {
                            (rvArea.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                                areaAdapter.checkedPositions.first(),
                                0
                            )
                        }
                    }
                }
            }
        }
    }

    private fun selectGroup(position: Int, onDone: () -> Unit = {}) {
        // selectPosition returns false when the position is unchanged; then no reload happens and
        // onDone runs straight away.
        if (groupAdapter.selectPosition(position)) {
            onAreasChanged(emptyList())
            // Cancelling the previous load keeps a slower, older request from replacing the new
            // group's list or running its stale onDone.
            areaJob?.cancel()
            if (position > -1) {
                val area = groupAdapter.getItem(position)!!
                areaJob = scope.launch {
                    val data = withContext(Dispatchers.IO) {
                        // The group is marked checked and then passed as the only element to
                        // getSubAreas; both calls run on the IO dispatcher.
                        area.setChecked(true)
                        CommonFilterUtil.getSubAreas(emptyMap(), listOf(area))
                    }
                    (rvArea.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                    areaAdapter.setNewData(data)
                    rvArea.visibility = View.VISIBLE
                    onDone()
                }
            } else {
                // Passing null empties the list; setNewData also drops all checked positions.
                areaAdapter.setNewData(null)
            }
        } else {
            onDone()
        }
    }

    /** Unchecks one area (from the picked-list chip). */
    fun deselectArea(area: Area) {
        // Returns without emitting when no checked item has the area's id; matching is by id, not
        // by object equality.
        val index = areaAdapter.checkedPositions.firstOrNull { areaAdapter.getItem(it)?.id == area.id } ?: return
        areaAdapter.checkedPositions.remove(index)
        areaAdapter.notifyItemChanged(index, true)
        areaAdapter.emitCheckedAreas()
    }

    fun clearAreaChecks() {
        areaAdapter.clearChecked()
    }

    private fun loadAreas() {
        job = scope.launch {
            val datas = withContext(Dispatchers.IO) {
                CommonFilterUtil.getAreas(emptyMap())
            }
            // 数据为空时延迟1秒后重新加载
            if (datas.isNullOrEmpty()) {
                // The recursive call starts a new coroutine and stores it in job before this one
                // ends, so onDetachedFromWindow cancels the newest attempt.
                delay(1000L)
                loadAreas()
                return@launch
            }
            loadingBar.visibility = View.GONE
            groupAdapter.setNewData(datas)
            // The groups are loaded by now, so applyCheckedItems acts on the string rather than
            // stashing it again.
            pendingChecked?.let {
                applyCheckedItems(it)
                pendingChecked = null
            }
        }
    }

    /**
     * Single-choice adapter; a selectedPosition of -1 means no group is picked.
     */
    class LevelTwoAdapter : BaseQuickAdapter<Area, BaseViewHolder>(R.layout.level_two_list_item) {
        var selectedPosition = -1
            private set

        override fun convert(helper: BaseViewHolder, item: Area) {
            helper.setText(R.id.level_two_item_tv, item.name)
            val tv = helper.getView<TextView>(R.id.level_two_item_tv)
            // The highlight comes from comparing the bound position with selectedPosition, so only
            // rows rebound after a change pick up the new look.
            if (helper.bindingAdapterPosition == selectedPosition) {
                helper.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        android.R.color.white
                    )
                )
                tv.setTextColor(DialogCloseDemandBinding.getAttrColor(mContext, R.attr.colorAccent))
            } else {
                helper.itemView.background = null
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333))
            }
        }

        /**
         * Rebinds the old and new rows, skipping -1 and out-of-range values; for example, a move
         * from 2 to 5 rebinds rows 2 and 5 and returns true.
         */
        fun selectPosition(position: Int): Boolean {
            val lastSelect = selectedPosition
            if (lastSelect == position) return false
            selectedPosition = position
            if (lastSelect > -1 && lastSelect < itemCount) {
                notifyItemChanged(lastSelect, true)
            }
            if (selectedPosition > -1 && selectedPosition < itemCount) {
                notifyItemChanged(selectedPosition, true)
            }
            return true
        }
    }

    /**
     * Reads the group adapter to learn which group is selected when a sub-area is tapped.
     */
    class LevelThreeAdapter(private val groupAdapter: LevelTwoAdapter) :
        BaseQuickAdapter<Area, BaseViewHolder>(R.layout.item_subway_filter_subway_station) {
        var onCheckedChanged: ((List<Area>) -> Unit)? = null
        val checkedPositions = ArraySet<Int>()

        init {
            setOnItemClickListener { adapter, view, position ->
                val selectedArea = getItem(position)!!
                val selectedGroup = if (groupAdapter.selectedPosition > -1) {
                    groupAdapter.getItem(groupAdapter.selectedPosition)
                } else null
                // An item whose id equals the selected group's id is exclusive: tapping it checks
                // only that item, and it cannot be unchecked by tapping it again.
                val isSameGroup = selectedGroup?.id == selectedArea?.id
                if (!isSameGroup) {
                    // 取消勾选与当前分组相同的项，找到后即停止遍历
                    for (checkedPosition in checkedPositions) {
                        if (getItem(checkedPosition)?.id == selectedGroup?.id) {
                            checkedPositions.remove(checkedPosition)
                            notifyItemChanged(checkedPosition, true)
                            break
                        }
                    }
                    if (checkedPositions.contains(position)) {
                        checkedPositions.remove(position)
                    } else {
                        checkedPositions.add(position)
                    }
                } else {
                    // The old positions are copied before the set is cleared so that each of them
                    // can be rebound afterwards.
                    val lastSelectedPositions = checkedPositions.toMutableList()
                    checkedPositions.clear()
                    checkedPositions.add(position)
                    lastSelectedPositions.forEach {
                        notifyItemChanged(it, true)
                    }
                }
                notifyItemChanged(position, true)
                emitCheckedAreas()
            }
        }

        override fun convert(helper: BaseViewHolder, item: Area) {
            helper.setText(R.id.level_three_item_tv, item.name)
            val tv = helper.getView<TextView>(R.id.level_three_item_tv)
            val iconFontView = helper.getView<IconFontView>(R.id.level_three_item_check)
            val position = helper.bindingAdapterPosition
            // The text colour and icon both follow checkedPositions, so any change to that set
            // needs a matching notifyItemChanged.
            if (checkedPositions.contains(position)) {
                tv.setTextColor(DialogCloseDemandBinding.getAttrColor(mContext, R.attr.colorAccent))
                iconFontView.setIconColor(DialogCloseDemandBinding.getAttrColor(mContext, R.attr.colorAccent))
                iconFontView.setIcon(R.string.blt_duihao_gouxuan)
            } else {
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333))
                iconFontView.setIconColor(ContextCompat.getColor(mContext, R.color.color_CCCCCC))
                iconFontView.setIcon(R.string.blt_danxuan1)
            }
        }

        /**
         * Builds the list from the current positions, so the positions must refer to the data now
         * shown.
         */
        fun emitCheckedAreas() {
            val selectedAreas = ArrayList<Area>()
            checkedPositions.forEach {
                val area = getItem(it)!!
                selectedAreas.add(area)
            }
            onCheckedChanged?.invoke(selectedAreas)
        }

        /**
         * Matches with equals rather than by id, removes at most one position and emits even when
         * nothing matched.
         */
        fun uncheck(sub: Area) {
            for (checkedPosition in checkedPositions) {
                if (getItem(checkedPosition) == sub) {
                    checkedPositions.remove(checkedPosition)
                    notifyItemChanged(checkedPosition, true)
                    break
                }
            }
            emitCheckedAreas()
        }

        override fun setNewData(data: MutableList<Area>?) {
            // Positions refer to the old list, so they are cleared before the data is swapped to
            // keep them from pointing at unrelated items.
            checkedPositions.clear()
            super.setNewData(data)
        }

        /**
         * Always emits an empty list, even if nothing was checked, so listeners get a reset
         * signal.
         */
        fun clearChecked() {
            val lastSelectedPositions = checkedPositions.toMutableList()
            checkedPositions.clear()
            lastSelectedPositions.forEach {
                notifyItemChanged(it, true)
            }
            onCheckedChanged?.invoke(emptyList())
        }
    }
}
