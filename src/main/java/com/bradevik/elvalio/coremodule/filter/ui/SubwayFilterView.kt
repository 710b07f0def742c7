/*
 * Shows a two-column subway picker: the left list holds lines, loaded in the background with a
 * one-second retry while the result is empty, and the right list holds the stations of the
 * selected line. Picking a line clears the reported checks, then loads that line's stations off
 * the main thread. Station check changes flow from the station adapter through subsChangedHandler,
 * which stores them in checkedSubs and forwards them to onCheckedSubsChangeListener. A saved
 * comma-separated id string can be restored with applyCheckedItems; if lines are not loaded yet,
 * it is parked in pendingCheckedItems and replayed after the first successful load.
 */
package com.bradevik.elvalio.coremodule.filter.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.R
import com.velnono.base.R.id.level_three_item_check
import com.velnono.base.R.id.level_three_item_tv
import com.velnono.base.R.id.level_two_item_tv
import com.velnono.base.R.id.loadingBar
import com.velnono.base.R.id.rvSubwayLine
import com.velnono.base.R.id.rvSubwayStation
import com.velnono.base.greendao.GreenDaoManager
import com.velnono.base.greendao.Sub
import com.velnono.base.utils.filterutil.CommonFilterUtil
import com.map.view.IconFontView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import theme.resolveThemeColor

/**
 *
 * 选择地铁线、站的view
 *
 */
class SubwayFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Clicking a line row goes through selectLine, so re-clicking the already selected row does
     * nothing.
     */
    private val lineAdapter = SubwayLineAdapter().apply {
        setOnItemClickListener { _, _, positionInAdapter ->
            selectLine(positionInAdapter)
        }
    }

    /**
     * Every station check change, including clears, is routed to subsChangedHandler.
     */
    private val stationAdapter = SubwayStationAdapter().apply {
        onCheckedChanged = {
            subsChangedHandler(it)
        }
    }

    /**
     * Removes one Sub from the station checks from outside the view and then reports the remaining
     * checks, so the listener stays in step.
     */
    fun deselectStation(sub: Sub) {
        stationAdapter.deselectItem(sub)
    }

    var onCheckedSubsChangeListener: ((List<Sub>) -> Unit)? = null

    /**
     * Stores the list before notifying, so checkedSubs already holds the new value when the
     * listener runs.
     */
    private val subsChangedHandler: (List<Sub>) -> Unit = {
        _checkedSubs = it
        onCheckedSubsChangeListener?.invoke(it)
    }

    /**
     * Coroutines start on the main thread; database and filter calls are switched to
     * Dispatchers.IO and results are applied back on the main thread.
     */
    private val scope = MainScope()

    private var searchJob: Job? = null

    /**
     * Replaced on each line selection; the previous job is cancelled first so a slower load for an
     * earlier line cannot fill the station list after a newer pick.
     */
    private var stationJob: Job? = null

    val checkedSubs: List<Sub>? get() = _checkedSubs
    private var _checkedSubs: List<Sub>? = null

    /**
     * Holds a restore request made before lines exist; loadLinesWithRetry replays it once and then
     * nulls it.
     */
    private var pendingCheckedItems: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.filter_subway_view, this, true)
        findViewById<RecyclerView>(rvSubwayLine).adapter = lineAdapter
        findViewById<RecyclerView>(rvSubwayStation).adapter = stationAdapter
    }

    /**
     * 还原上次选中项
     */
    fun applyCheckedItems(checkedItemsStr: String) {
        // Without line data the owning line cannot be found, so the request is deferred until
        // loadLinesWithRetry succeeds.
        if (lineAdapter.data.isEmpty()) {
            pendingCheckedItems = checkedItemsStr
            return
        }

        if (checkedItemsStr.isEmpty()) {
            clearStationChecks()
            return
        }

        // toSet keeps string order, so firstId is the first id written; only that id decides which
        // line is opened.
        val checkedItems = checkedItemsStr.split(',').toSet()
        val firstId = checkedItems.first()

        scope.launch {

            val firstSub = withContext(Dispatchers.IO) {
                GreenDaoManager.getInstance().obtainSub("id", firstId)
            }

            if (firstSub == null) {
                clearStationChecks()
                return@launch
            }

            // When fid is not "0", the Sub it names is fetched and used as the line to look for;
            // otherwise firstSub itself is treated as the line. Example: "12,15" where 12 has fid
            // "3" looks up 3 and searches the line list for id 3.
            val finalSub: Sub = if (firstSub.fid != "0") {
                withContext(Dispatchers.IO) {
                    GreenDaoManager.getInstance().obtainSub("id", firstSub.fid)
                }.let {
                    if (it != null) {
                        it
                    } else {
                        clearStationChecks()
                        return@launch
                    }
                }
            } else {
                firstSub
            }

            // indexOfFirst gives -1 when the line is not listed; selectLine(-1) then drops the
            // line selection and empties the stations, and the guard below skips the sync.
            val lineIndex = lineAdapter.data.indexOfFirst { it.id == finalSub.id }
            selectLine(lineIndex) {
                if (lineIndex > -1) {
                    syncCheckedStations(checkedItems)
                }
            }
        }
    }

    /**
     * 同步选中站点
     */
    private fun syncCheckedStations(checkedStationIds: Set<String>) {
        // Only rows whose state differs from the wanted set are toggled and refreshed, and the
        // listener is told only if at least one row changed.
        var hasChanges = false
        stationAdapter.data.forEachIndexed { index, sub ->
            val shouldBeChecked = checkedStationIds.contains(sub.id)
            val isChecked = stationAdapter.checkedPositions.contains(index)
            if (isChecked != shouldBeChecked) {
                if (shouldBeChecked) {
                    stationAdapter.checkedPositions.add(index)
                } else {
                    stationAdapter.checkedPositions.remove(index)
                }
                stationAdapter.notifyItemChanged(index, true)
                hasChanges = true
            }
        }
        if (hasChanges) {
            stationAdapter.notifyCheckedChanged()
            // 定位到线
            if (lineAdapter.selectedPosition > 0) {
                (findViewById<RecyclerView>(rvSubwayLine).layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(lineAdapter.selectedPosition, 0)
            }
            // 定位到站点
            if (stationAdapter.checkedPositions.size == 1) {
                (findViewById<RecyclerView>(rvSubwayStation).layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(stationAdapter.checkedPositions.first(), 0)
            }
        }
    }

    private fun selectLine(position: Int, onDone: () -> Unit = {}) {
        // Example: selected 2, selecting 5 refreshes rows 2 and 5 and returns true; selecting 5
        // again returns false and onDone runs at once.
        val selectResult = lineAdapter.selectPosition(position)
        if (selectResult) {
            // The checks belong to the old line's stations, so they are reported as empty before
            // the new station list arrives.
            subsChangedHandler(emptyList())
            stationJob?.cancel()
            if (position > -1) {
                val sub = lineAdapter.getItem(position)!!
                stationJob = scope.launch {
                    sub.checked = true
                    withContext(Dispatchers.IO) {
                        CommonFilterUtil.filterSubs(
                            emptyMap(),
                            listOf(sub)
                        )
                    }.let { stations ->
                        findViewById<RecyclerView>(rvSubwayStation).apply {
                            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                            // setNewData also clears checkedPositions, since positions from the
                            // old list would point at the wrong stations.
                            stationAdapter.setNewData(stations)
                            visibility = VISIBLE
                            // With position -1 and a changed selection, this is never reached and
                            // the station list is emptied instead.
                            onDone()
                        }
                    }
                }
            } else {
                stationAdapter.setNewData(emptyList())
            }
        } else {
            onDone()
        }
    }

    /**
     * 线
     */
    private class SubwayLineAdapter :
        BaseQuickAdapter<Sub, BaseViewHolder>(R.layout.level_two_list_item) {

        var selectedPosition: Int = -1  // -1表示没有选中项

        override fun convert(helper: BaseViewHolder, item: Sub) {
            helper.setText(level_two_item_tv, item.name)
            helper.getView<TextView>(level_two_item_tv).apply {
                // Rows are restyled only when rebound; selectPosition triggers that for the old
                // and new rows.
                if (helper.bindingAdapterPosition == selectedPosition) {
                    helper.itemView.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            android.R.color.white
                        )
                    )
                    this.setTextColor(mContext.resolveThemeColor(R.attr.colorAccent))
                } else {
                    helper.itemView.background = null
                    this.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333))
                }
            }
        }

        /**
         * 返回是否真的有变动
         */
        fun selectPosition(newPosition: Int): Boolean {
            // Rows outside 0 until itemCount are not refreshed, so -1 or a position set before
            // data arrives only updates the stored value.
            val oldPosition = selectedPosition
            selectedPosition = newPosition
            return if (oldPosition == newPosition) {
                false
            } else {
                if (oldPosition > -1 && oldPosition < itemCount) {
                    notifyItemChanged(oldPosition, true)
                }

                if (newPosition > -1 && newPosition < itemCount) {
                    notifyItemChanged(newPosition, true)
                }
                true
            }
        }
    }

    /**
     * 站点
     */
    private class SubwayStationAdapter :
        BaseQuickAdapter<Sub, BaseViewHolder>(R.layout.item_subway_filter_subway_station) {

        // 选中的item
        val checkedPositions = ArraySet<Int>()

        var onCheckedChanged: ((List<Sub>) -> Unit)? = null

        override fun convert(helper: BaseViewHolder, item: Sub) {
            helper.setText(level_three_item_tv, item.name)
            helper.getView<TextView>(level_three_item_tv).apply {
                val iconFontView = helper.getView<IconFontView>(level_three_item_check)
                // Checked rows get the accent colour and check glyph, unchecked rows grey text and
                // the other glyph.
                if (checkedPositions.contains(helper.bindingAdapterPosition)) {
                    this.setTextColor(mContext.resolveThemeColor(R.attr.colorAccent))
                    iconFontView.setIconColor(mContext.resolveThemeColor(R.attr.colorAccent))
                    iconFontView.setIcon(R.string.blt_duihao_gouxuan)
                } else {
                    this.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333))
                    iconFontView.setIconColor(ContextCompat.getColor(mContext, R.color.color_CCCCCC))
                    iconFontView.setIcon(R.string.blt_danxuan1)
                }
            }
        }

        init {
            setOnItemClickListener { _, _, positionInAdapter ->
                val item = getItem(positionInAdapter)!!
                // Picking a normal station removes any checked "不限" row, then toggles the clicked
                // row. Example: checked {0} where row 0 is "不限", clicking row 3 leaves {3}.
                if (item.name != "不限") {
                    run {
                        checkedPositions.forEach {
                            val checkedItem = this.getItem(it)
                            if (checkedItem != null && checkedItem.name == "不限") {
                                this.checkedPositions.remove(it)
                                notifyItemChanged(it, true)
                                // Leaves the loop right after removing, so the set is not iterated
                                // further once it has been changed.
                                return@run
                            }
                        }
                    }
                    if (checkedPositions.contains(positionInAdapter)) {
                        checkedPositions.remove(positionInAdapter)
                    } else {
                        checkedPositions.add(positionInAdapter)
                    }
                } else {
                    // Picking "不限" makes it the only checked row; the old positions are copied
                    // first so their rows can be refreshed after the clear.
                    checkedPositions.apply {
                        val temp = this.toList()
                        checkedPositions.clear()
                        checkedPositions.add(positionInAdapter)
                        temp.forEach {
                            notifyItemChanged(it, true)
                        }
                    }
                }
                notifyItemChanged(positionInAdapter, true)
                notifyCheckedChanged()
            }
        }

        fun clearChecked() {
            // Copied before clearing so each formerly checked row can be rebound as unchecked.
            val temp = checkedPositions.toList()
            checkedPositions.clear()
            temp.forEach {
                notifyItemChanged(it, true)
            }
            onCheckedChanged?.invoke(emptyList())
        }

        /**
         * ArraySet keeps Int entries ordered by their value, so the reported list follows row
         * order; every stored position must still be valid for getItem.
         */
        fun notifyCheckedChanged() {
            onCheckedChanged?.invoke(
                mutableListOf<Sub>().apply {
                    checkedPositions.forEach {
                        add(getItem(it)!!)
                    }
                }
            )
        }

        /**
         * 同步地铁过滤条件
         */
        fun deselectItem(sub: Sub) {
            run {
                checkedPositions.forEach {
                    // Matching uses ==, so Sub's equals decides; only the first match is removed.
                    if (getItem(it) == sub) {
                        this.checkedPositions.remove(it)
                        notifyItemChanged(it, true)
                        return@run
                    }
                }
            }
            notifyCheckedChanged()
        }

        /**
         * Does not call onCheckedChanged; selectLine reports the empty list itself before loading
         * new stations.
         */
        override fun setNewData(data: List<Sub>?) {
            checkedPositions.clear()
            super.setNewData(data)
        }
    }

    /**
     * Lifecycle
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skips loading on reattach once lines exist, so the list and its selection are kept.
        if (lineAdapter.data.isEmpty()) {
            loadLinesWithRetry()
        }
    }

    /**
     * 加载地铁线，未取到数据时1秒后重试
     */
    private fun loadLinesWithRetry() {
        searchJob = scope.launch {
            withContext(Dispatchers.IO) {
                CommonFilterUtil.getAllSubs(emptyMap())
            }.let {
                // A null or empty result counts as not ready; after 1000 ms the method calls
                // itself, which replaces searchJob with the new job.
                if (!it.isNullOrEmpty()) {
                    findViewById<ProgressBar>(loadingBar).visibility = View.GONE
                    lineAdapter.setNewData(it)
                    pendingCheckedItems?.let {
                        applyCheckedItems(it)
                        pendingCheckedItems = null
                    }
                } else {
                    delay(1000)
                    loadLinesWithRetry()
                }
            }
        }
    }

    /**
     * Cancelling searchJob stops the retry loop; a later attach restarts it if lines are still
     * empty.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        searchJob?.cancel()
    }

    /**
     * Clears every station check and reports an empty list, also used when a restore cannot find
     * its line.
     */
    fun clearStationChecks() {
        stationAdapter.clearChecked()
    }

}
