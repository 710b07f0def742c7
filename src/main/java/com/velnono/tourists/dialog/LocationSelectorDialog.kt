/*
 * Shows a bottom dialog for picking business districts (`Area`) or subway stations (`Sub`) from
 * two list columns. Clicking a parent in the middle column loads its children through
 * `RegionSelection` into the right column, and clicking a child toggles its selection. The shared
 * state is `mode`, the lists `selectedAreas` and `selectedSubs`, and the `checked` flag on each
 * entity, which the adapters draw from. Preselection with `selectAreasByIds`/`selectSubsByIds`
 * must happen before the dialog is first shown, because `onCreate` reads it to choose the mode.
 * Confirming joins the picks into text, passes it to `onSelectedListener` and dismisses the
 * dialog.
 */
package com.velnono.tourists.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clues.ScopeType
import app.common.CityUtil
import app.common.StringUtils2
import app.region.RegionSelection
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.greendao.Area
import com.velnono.base.greendao.GreenDaoManager
import com.velnono.base.greendao.Sub
import com.velnono.tourists.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The dialog is itself the middle column's click listener (see `bindAdapters`). All its coroutines
 * run in the supplied scope.
 */
class LocationSelectorDialog(
    context: Context,
    private val scope: CoroutineScope
) : Dialog(context, R.style.CustomDialog), BaseQuickAdapter.OnItemClickListener {

    // -------- 数据 ----------
    var onSelectedListener: ((String) -> Unit)? = null
    /**
     * These stay null until the matching load coroutine in `onCreate` finishes, so
     * `refreshLeftList` can hand the adapter null before then.
     */
    private var areaList: List<Area>? = null
    private var subList: List<Sub>? = null
    /**
     * Decides which list the middle column shows, which selection list right-column clicks edit,
     * and which text `buildSelectedText` builds.
     */
    private var mode: ScopeType = ScopeType.AREA

    // -------- 适配器 --------
    private val leftAdapter = EditLocationLeftAdapter()
    private val rightAdapter = EditLocationRightAdapter()

    // -------- 选中结果 --------
    val selectedAreas = ArrayList<Area>()   // ← 选中的商圈
    val selectedSubs = ArrayList<Sub>()   // ← 选中的地铁
    private val regionRepo = RegionSelection(selectedAreas,selectedSubs)
    /* 缓存中间列当前名字 */
    private var currentName: String = ""


    /** 统一设置左右权重 */
    private fun setColumnWeights(left: Float, right: Float) {
        val rvMiddle = findViewById<RecyclerView>(R.id.rv_middle)
        val rvRight = findViewById<RecyclerView>(R.id.rv_right)

        // Only the weight changes; the existing width and height are kept. It uses `findViewById`,
        // so it only works after `setContentView` in `configureWindow`.
        rvMiddle.layoutParams = LinearLayout.LayoutParams(
            rvMiddle.layoutParams.width,
            rvMiddle.layoutParams.height,
            left
        )
        rvRight.layoutParams = LinearLayout.LayoutParams(
            rvRight.layoutParams.width,
            rvRight.layoutParams.height,
            right
        )
    }

    /** 刷新中间列表数据 */
    private fun refreshLeftList() {
        when (mode) {
            ScopeType.AREA -> leftAdapter.setNewData(areaList)
            ScopeType.SUB -> leftAdapter.setNewData(subList)
        }
    }

    /** 根据 id 批量选中商圈 */
    fun selectAreasByIds(ids: String) {
        // Both lists are cleared so that only one kind of selection is ever preset, and old
        // entries lose their `checked` flag. For "3,,7", the empty piece is dropped, and an id
        // with no database row adds nothing.
        clearSelectedSubs()
        clearSelectedAreas()
        ids.split(',')
            .filter { it.isNotEmpty() }
            .forEach { id ->
                val area = GreenDaoManager.getInstance().obtainArea("id", id)
                area?.let { selectedAreas.add(it) }
            }
    }

    /** 根据 id 批量选中地铁 */
    fun selectSubsByIds(ids: String) {
        // Same rules as `selectAreasByIds`, with the roles of the two lists reversed.
        clearSelectedSubs()
        clearSelectedAreas()
        ids.split(',').filter { it.isNotEmpty() }.forEach { id ->
            val sub = GreenDaoManager.getInstance().obtainSub("id", id)
            sub?.let { selectedSubs.add(it) }
        }
    }

    // 拼接选中文字
    private fun buildSelectedText(): StringBuilder {
        val b = StringBuilder()
        // Each pick is written as its parent's name (looked up by `fid`), a dash, then its own
        // name and a trailing "、". For example, parent P with children A and B gives "P-A、P-B、".
        if (mode == ScopeType.AREA && StringUtils2.isNotEmpty(selectedAreas)) {
            selectedAreas.forEach {
                val area = GreenDaoManager.getInstance().obtainArea("id", it.fid)
                b.append("${area.name}-${it.name}、")
            }
        } else if (mode == ScopeType.SUB && StringUtils2.isNotEmpty(selectedSubs)) {
            selectedSubs.forEach {
                val sub = GreenDaoManager.getInstance().obtainSub("id", it.fid)
                b.append("${sub.name}-${it.name}、")
            }
        }
        return b
    }

    // 窗口样式
    private fun configureWindow(dialog: Dialog) {
        with(dialog) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_choice_location2)
            window!!.attributes = window!!.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
                // A bitwise AND with the existing flags keeps only the dim-behind bit, if it was
                // set, and clears every other window flag.
                flags = flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `initViews` must run first: it sets the content view and chooses `mode`, which
        // `refreshLeftList` depends on.
        initViews()
        refreshLeftList()   // 按当前模式展示列表

        // 加载区域
        scope.launch {
            // Loads the top-level areas for the current city, leaving out the item with id
            // "11000".
            val areas = regionRepo.loadAreas(CityUtil.getCityId())
                .filter { it.id != "11000" }
            areaList = areas
            // If the user switched to subway while this was loading, the list is cached but not
            // shown.
            if (mode != ScopeType.AREA) return@launch
            leftAdapter.setNewData(areas)

            if (selectedAreas.isEmpty()) return@launch
            // Only the first preselected area is used. Its parent is looked up on the IO thread
            // and found in the loaded list. Then a middle-column click on it is simulated with a
            // null view, so the right column opens on that parent's children. If the parent is
            // missing, nothing is opened.
            val fid = selectedAreas.first().fid
            withContext(Dispatchers.IO) {
                GreenDaoManager.getInstance()
                    .obtainArea("id", fid)
            }?.let { top -> areas.indexOfFirst { it.id == top.id } }
                ?.takeIf { it >= 0 }
                ?.let { onItemClick(leftAdapter, null, it) }
        }

        // 加载地铁
        scope.launch {
            // Top-level subway entries are loaded with parent id "0" and cached the same way as
            // areas.
            val subs = regionRepo.loadSubs("0")
            subList = subs
            if (mode != ScopeType.SUB) return@launch
            leftAdapter.setNewData(subs)

            if (selectedSubs.isEmpty()) return@launch
            val fid = selectedSubs.first().fid
            withContext(Dispatchers.IO) {
                GreenDaoManager.getInstance()
                    .obtainSub("id", fid)
            }?.let { top -> subs.indexOfFirst { it.id == top.id } }
                ?.takeIf { it >= 0 }
                ?.let { onItemClick(leftAdapter, null, it) }
        }
    }

    /* 左列点击 */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // `position` indexes the given adapter's data. A null adapter, or an item that is neither
        // `Area` nor `Sub`, gives a null child list for the right column.
        val anyItem = adapter?.data?.get(position)
        scope.launch {
            val list = when (anyItem) {
                is Area -> {
                    regionRepo.loadAreas(anyItem.id).also { currentName = anyItem.name.toString() }
                }
                is Sub -> {
                    regionRepo.loadSubs(anyItem.id).also { currentName = anyItem.name.toString() }
                }
                else -> null
            }

            rightAdapter.setNewData(list)

            // 高亮 + 布局 统一在此处
            leftAdapter.data.forEachIndexed { index, item ->
                when (item) {
                    is Area -> item.checked = (index == position)
                    is Sub -> item.checked = (index == position)
                }
            }
            leftAdapter.notifyDataSetChanged()
            // Equal weights reveal the right column, which `setColumnWeights(1f, 0f)` hides
            // elsewhere.
            setColumnWeights(2f, 2f)
        }
    }


    /** 清空已选择商圈 */
    private fun clearSelectedAreas() {
        // The flag is reset before clearing because the same entity objects are shown by the
        // adapters and would otherwise stay highlighted.
        selectedAreas.forEach { area ->
            area.checked = false
        }
        selectedAreas.clear()
    }

    /** 清空已选择地铁 */
    private fun clearSelectedSubs() {
        selectedSubs.forEach { sub ->
            sub.checked = false
        }
        selectedSubs.clear()
    }

    /** 初始化窗口 + 监听 */
    private fun initViews() {
        configureWindow(this)

        val rgSelect = findViewById<RadioGroup>(R.id.rg_area_select)
        SensorsDataAPI.sharedInstance().ignoreView(rgSelect)
        // Preset subways take priority. The mode is fixed here, once, when the dialog is created.
        if (selectedSubs.isNotEmpty()) {
            mode = ScopeType.SUB
            rgSelect.check(R.id.rb_sub)
        } else {
            rgSelect.check(R.id.rb_area)
            mode = ScopeType.AREA
        }
        rgSelect.setOnCheckedChangeListener { group, checkedId ->
            // 1. 区域
            if (checkedId == R.id.rb_area) {
                // Tapping the mode that is already active only sends the tracking event.
                if (mode == ScopeType.AREA) {
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
                    return@setOnCheckedChangeListener
                }
                mode = ScopeType.AREA
                setColumnWeights(1f, 0f)            // 只显示左侧列
                // Switching mode resets the middle-column highlight, hides the right column and
                // drops every selection of both kinds. The right adapter keeps its old data, but
                // that data is not visible.
                areaList?.forEach { it.checked = false }          // 清掉商圈高亮
                refreshLeftList()
                clearSelectedSubs()
                clearSelectedAreas()
            }
            // 2. 地铁
            else if (checkedId == R.id.rb_sub) {
                if (mode == ScopeType.SUB) {
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
                    return@setOnCheckedChangeListener
                }
                mode = ScopeType.SUB
                setColumnWeights(1f, 0f)            // 只显示左侧列
                subList?.forEach { it.checked = false }           // 清掉地铁高亮
                refreshLeftList()
                clearSelectedSubs()
                clearSelectedAreas()
            }
            // Records the mode change with the analytics tracker after the switch has been
            // applied.
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }
        bindAdapters()
        setColumnWeights(1f, 0f)   // 默认只显示左侧列
        findViewById<TextView>(R.id.tv_clear).apply {
            text = "清空"
            setOnClickListener { v ->
                clearSelection()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { v ->
            confirmSelection()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    // 右列点击，最多选择 5 个
    private val rightItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
        val anyItem = adapter.data[position]
        when {
            mode == ScopeType.AREA && anyItem is Area -> {
                // A checked item is removed from the selection. An unchecked item is added unless
                // five are already chosen. In that case, a toast is shown and the method returns
                // before the flag flips, so a sixth click leaves the item unchecked.
                if (anyItem.checked) selectedAreas.indexOf(anyItem).takeIf { it >= 0 }?.let(selectedAreas::removeAt)
                else {
                    if (selectedAreas.size >= 5) { ToastUtil.show("最多选择5个"); return@OnItemClickListener }
                    selectedAreas.add(anyItem)
                }
                // The flag is flipped after the list is updated so that `checked` matches
                // membership in the selection list. A click on an item that doesn't match `mode`
                // changes nothing.
                anyItem.checked = !anyItem.checked
            }
            mode == ScopeType.SUB && anyItem is Sub -> {
                if (anyItem.checked) selectedSubs.indexOf(anyItem).takeIf { it >= 0 }?.let(selectedSubs::removeAt)
                else {
                    if (selectedSubs.size >= 5) { ToastUtil.show("最多选择5个"); return@OnItemClickListener }
                    selectedSubs.add(anyItem)
                }
                anyItem.checked = !anyItem.checked
            }
        }
        adapter.notifyDataSetChanged()
    }

    /** 绑定左右适配器 */
    private fun bindAdapters() {
        findViewById<RecyclerView>(R.id.rv_middle).apply {
            // Middle-column clicks go to this dialog's `onItemClick`; right-column clicks go to
            // `rightItemClickListener`.
            leftAdapter.bindToRecyclerView(this)
            leftAdapter.onItemClickListener = this@LocationSelectorDialog
        }

        findViewById<RecyclerView>(R.id.rv_right).apply {
            rightAdapter.bindToRecyclerView(this)
            rightAdapter.onItemClickListener = rightItemClickListener
        }
    }

    /** 清空 */
    private fun clearSelection() {
        clearSelectedAreas()
        clearSelectedSubs()
        // Both columns are redrawn because clearing the selection reset `checked` flags shown in
        // either list.
        leftAdapter.notifyDataSetChanged()   // 同步刷新 UI
        rightAdapter.notifyDataSetChanged()  // 同步刷新 UI
    }

    /** 确定：在 IO 线程拼接选中文字后回调 */
    private fun confirmSelection() {
        scope.launch {
            // `buildSelectedText` queries the database for each parent, so it runs on the IO
            // thread.
            val b = withContext(Dispatchers.IO) { buildSelectedText() }
            if (b.isEmpty()) {
                ToastUtil.show("至少选择一个")
                return@launch
            }
            // Drops the trailing "、", so "P-A、P-B、" becomes "P-A、P-B". The empty case was handled
            // above, so the length is at least 1 here.
            onSelectedListener?.invoke(b.substring(0, b.length - 1))
            dismiss()
        }
    }
}
