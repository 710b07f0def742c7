/*
 * A drop-down panel for picking areas from two linked lists, where the checked second-level entry
 * decides what the third-level list shows. Taps only change the pending map selectedParams, and
 * the confirm button turns it into filter params for listener. Tapping the panel itself returns
 * the outer params with refresh false. In the default mode, lists come from AreaFilter through
 * setParams, setParamsAndRefresh or refreshWithNear. When sourceService is true, setAreaLevels
 * supplies the lists and must run before any tap, because the tap handlers read levelThreeAreas
 * with !!.
 */
package com.velnono.base.filter

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.area.filter.AreaFilter

import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.R
import com.velnono.base.greendao.Area
import com.velnono.base.utils.filterutil.CommonFilterUtil
import com.velnono.base.widget.BltTextView

import filter.FilterListener

import com.hjq.permissions.XXPermissions

/**
 * The class is its own click listener for the clean and confirm buttons, and dispatches between
 * them in onClick by view id.
 */
class AreaFilterView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {


    /**
     * Holds the map the caller passes in. The panel-tap callback writes has_filter and refresh
     * into it and hands it back; if it is still null, those writes are skipped and listener
     * receives null.
     */
    private var params: MutableMap<String, Any>? = null
    var listener: FilterListener? = null
    /**
     * Runs after each filter result is sent to listener, so the host can close the panel.
     */
    var dismissHandler: (() -> Unit)? = null
    /**
     * In single mode a tap on third-level position 0 is ignored, and at most one area id is kept.
     */
    var isSingle = false
    /**
     * Keys used here are area_ids (comma-joined ids), distance and distance_name.
     */
    private val selectedParams = mutableMapOf<String, Any>() //当前选中 还没真正的筛选
    /**
     * Read only by the clean button in the default mode: true rebuilds with refreshAll, false with
     * refreshWithNear(false).
     */
    var needNear = true

    /**
     * Created on first access, which happens in init when the adapters are attached to their
     * RecyclerViews.
     */
    private val levelTwoAdapter by lazy {
        LevelTwoAreaAdapter()
    }
    private val levelThreeAdapter by lazy {
        LevelThreeAreaAdapter()
    }



    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_filter_area, this)
        // A tap on the panel background sends back the untouched outer params with refresh false,
        // so pending choices in selectedParams are dropped.
        setOnClickListener {
            params?.put("has_filter", hasFilter(params ?: emptyMap()))
            params?.put("refresh", false)
            listener?.onFilter(params)
            dismissHandler?.invoke()
        }
        findViewById<RecyclerView>(R.id.rv_level_two).adapter = levelTwoAdapter
        findViewById<RecyclerView>(R.id.rv_level_three).adapter = levelThreeAdapter
        findViewById<RecyclerView>(R.id.rv_level_three).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.rv_level_two).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.rv_level_three).isNestedScrollingEnabled = false
        //        清空 重新选择区域
        findViewById<BltTextView>(R.id.filter_clean).setOnClickListener(this)
        //        确定 重新选择区域
        findViewById<TextView>(R.id.filter_sure).setOnClickListener(this)

        // Both item listeners share selectedParams, so a level-two tap can reshape the third list
        // that the level-three handler then edits.
        levelTwoAdapter.setOnItemClickListener { adapter, view, position ->
            handleLevelTwoSelection(position, selectedParams)
        }
        levelThreeAdapter.setOnItemClickListener { adapter, view, position ->
            handleLevelThreeSelection(position, selectedParams)
        }
    }






    @SuppressLint("CheckResult")
    override fun onClick(v: View) {
        // Clearing removes area_ids and sets distance to "0", which hasFilter counts as no filter.
        if (v.id == R.id.filter_clean) {
            selectedParams.remove("area_ids")
            selectedParams["distance"] = "0"
            if (!sourceService) {
                if (needNear) refreshAll() else refreshWithNear(needNear)
            } else {
                // In sourceService mode every flag is cleared and the first level-two entry is
                // checked again. setAreaLevels then shows only the third-level items whose fid
                // matches that entry's id.
                levelThreeAreas?.let { threeAreas ->
                    threeAreas.forEach {
                        it.checked = false
                    }
                    levelTwoAreas!!.forEach {
                        it.checked = false
                    }
                    levelTwoAreas?.first()?.checked = true
                    setAreaLevels(levelTwoAreas!!, threeAreas)
                }
            }
        } else if (v.id == R.id.filter_sure) {
            //            确定
            if (sourceService) {
                // The sourceService result carries only area_ids, as an empty string when nothing
                // is chosen, and has_filter is always true here.
                val areaIds = selectedParams["area_ids"] as String?
                val sourceParams = mutableMapOf<String, Any>()
                sourceParams["has_filter"] = true
                sourceParams["refresh"] = true
                sourceParams["area_ids"] = if (areaIds.isNullOrEmpty()) "" else areaIds
                listener?.onFilter(sourceParams)
                dismissHandler?.invoke()
                return
            }
            // For the entry named "附近", distance is kept and area_ids is dropped; for any other
            // checked entry, area_ids is kept and distance is dropped. subway_ids goes in both
            // cases, and nothing is pruned if no level-two entry is checked.
            val checkParams = AreaFilter.buildCheckParams(params, selectedParams)
            val findCheckedArea = levelTwoAdapter.findCheckedArea()
            val isNearby = findCheckedArea?.name == "附近"
            if (findCheckedArea != null) {
                if (findCheckedArea.name == "附近") {
                    checkParams.remove("area_ids")
                    checkParams.remove("subway_ids")
                } else {
                    checkParams.remove("distance")
                    checkParams.remove("subway_ids")
                }
            }
            // The flag comes from the pending selectedParams, not from the pruned checkParams.
            val hasFilter = hasFilter(selectedParams)
            val activity = context.findActivity() as FragmentActivity
            if (isNearby) {
                // Without fine-location permission, a dialog is shown first. Button 0 requests
                // fine and coarse location, and the result is sent only if both are granted;
                // otherwise a toast appears and the panel stays open. Any button dismisses the
                // dialog.
                if (!XXPermissions.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    BltMessageDialog().apply {
                        setDialogType(2)
                        setMessage("用于为你推荐周围好房源，以提升浏览体验，不授权该权限不影响app正常使用")
                        setOnButtonClickListener { dialog, which ->
                            if (which == 0) XXPermissions.with(this@AreaFilterView.context)
                                    .permission(Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION)
                                    .request { _, allGranted ->
                                        if (allGranted) {
                                            checkParams.put("has_filter", hasFilter)
                                            checkParams.put("refresh", true)
                                            listener?.onFilter(checkParams)
                                            dismissHandler?.invoke()
                                        } else ToastUtil.showTip("该功能需要授权定位后才可使用")
                                    }
                            dismiss() }
                    }.show(activity.supportFragmentManager)
                } else {
                    checkParams.put("has_filter", hasFilter)
                    checkParams.put("refresh", true)
                    listener?.onFilter(checkParams)
                    dismissHandler?.invoke()
                }
            } else {
                checkParams.put("has_filter", hasFilter)
                checkParams.put("refresh", true)
                listener?.onFilter(checkParams)
                dismissHandler?.invoke()
            }
        }
    }

    // 沿 ContextWrapper 链向上查找所在的 Activity
    private fun Context.findActivity(): Activity? {
        // Follows baseContext through ContextWrapper layers until an Activity is found, and
        // returns null if the chain ends at some other Context.
        var current = this
        while (current !is Activity && current is ContextWrapper) {
            current = current.baseContext
        }
        return current as? Activity
    }

    /**
     * Leaves exactly one level-two entry checked. Only a tap on an entry that was not already
     * checked reloads the third list: from selectedParams in the default mode, or by fid from
     * levelThreeAreas in sourceService mode. Tapping the checked entry only redraws.
     */
    private fun handleLevelTwoSelection(clickedPosition: Int, selectedParams: MutableMap<String, Any>) {
        val allLevelTwoAreas = levelTwoAdapter.data
        allLevelTwoAreas.forEachIndexed { index, area ->
            if (index == clickedPosition && !area.checked) {
                area.checked = true
                val areaList: List<Area> = if (!sourceService) {
                    AreaFilter.buildAreaList(selectedParams, listOf(area))
                } else {
                    AreaFilter.filterByFid(area.id, levelThreeAreas!!)
                }
                levelThreeAdapter.setNewData(areaList)
            }
            area.checked = (index == clickedPosition)
        }
        levelTwoAdapter.notifyDataSetChanged()
    }

    private fun handleLevelThreeSelection(clickedPosition: Int, selectedParams: MutableMap<String, Any>) {
        val twoLevelCities = levelTwoAdapter.data
        // Third-level taps do nothing while no level-two entry is checked.
        val checkedLevel2Area = AreaFilter.findCheckedArea(twoLevelCities) ?: return
        val threeLevelCities = levelThreeAdapter.getData()
        val selectedArea: Area
        // Under the nearby entry, third-level rows are distance choices instead of areas.
        if (AreaFilter.isNearby(checkedLevel2Area)) {
            selectDistance(selectedParams, threeLevelCities, clickedPosition)
        } else {
            if (isSingle && clickedPosition == 0) return
            selectedParams.remove("distance")
            selectedArea = threeLevelCities[clickedPosition]
            // The last tapped area is also stored on the shared CommonFilterUtil instance.
            CommonFilterUtil.getInstance().selectedArea = selectedArea
            // An item whose id equals its own fid is an exclusive choice: selecting it clears
            // every other item in the list.
            if (selectedArea.id == selectedArea.fid) {
                selectSingleArea(selectedArea, selectedParams, threeLevelCities)
            } else {
                if (isSingle) {
                    // A true result means the tap was rejected, so the list is not redrawn.
                    if (toggleSingleArea(selectedParams, checkedLevel2Area, threeLevelCities, selectedArea, clickedPosition))
                        return
                } else if (toggleMultiArea(selectedParams, checkedLevel2Area, threeLevelCities, selectedArea, clickedPosition))
                    return
            }
        }
        levelThreeAdapter.notifyDataSetChanged()
    }

    private fun toggleSingleArea(
            selectedParams: MutableMap<String, Any>,
            checkedLevel2Area: Area,
            threeLevelCities: MutableList<Area>,
            selectedArea: Area,
            clickedPosition: Int,
    ): Boolean {
        // Parses the comma-joined ids, for example "12,15" becomes [12, 15]; a blank or missing
        // value becomes an empty list.
        val areaIdsParam = selectedParams["area_ids"] as String? ?: ""
        val currentAreaIds: MutableList<String> =
                if (areaIdsParam.isBlank()) mutableListOf()
                else areaIdsParam.split(",").toMutableList()
        // Selecting a new item replaces the whole selection. uncheckSelectedAreas clears the flags
        // first, and the id list keeps only the tapped id. Tapping the checked item removes just
        // its id.
        if (!selectedArea.checked) {
            uncheckSelectedAreas(selectedParams)
            currentAreaIds.clear()
            threeLevelCities[clickedPosition].checked = true
            val selectAreaId = threeLevelCities[clickedPosition].id
            currentAreaIds.add(selectAreaId)
            selectedParams["area_ids"] = AreaFilter.joinAreaIds(currentAreaIds)
        } else {
            selectedArea.checked = false
            currentAreaIds.remove(threeLevelCities[clickedPosition].id)
            selectedParams["area_ids"] = AreaFilter.joinAreaIds(currentAreaIds)
        }
        // Both branches return false, so the caller always redraws after a single-mode toggle.
        return false
    }


    private fun toggleMultiArea(
            selectedParams: MutableMap<String, Any>,
            checkedLevel2Area: Area,
            threeLevelCities: MutableList<Area>,
            selectedArea: Area,
            clickedPosition: Int,
    ): Boolean {
        val areaIdsParam = selectedParams["area_ids"] as String? ?: ""
        val currentAreaIds: MutableList<String> =
                if (areaIdsParam.isBlank()) mutableListOf()
                else areaIdsParam.split(",").toMutableList()
        // If the only stored id belongs to a level-two entry, that exclusive choice is dropped so
        // specific items replace it. For example, area_ids "300", where 300 is the checked
        // level-two id, plus a tap on 301 gives [301], and row 0 is unchecked.
        if (currentAreaIds.size == 1 && containsLevelTwoArea(currentAreaIds[0])) {
            if (currentAreaIds[0] == checkedLevel2Area.id) {
                threeLevelCities[0].checked = false
            }
            currentAreaIds.clear()
        }
        if (!selectedArea.checked) {
            // With five ids stored, a sixth selection is refused with a toast, and true skips the
            // redraw.
            if (currentAreaIds.size >= 5) {
                ToastUtil.show("最多只能选择5个区域哦~")
                return true
            }
            threeLevelCities[clickedPosition].checked = true
            val selectAreaId = threeLevelCities[clickedPosition].id
            currentAreaIds.add(selectAreaId)
            selectedParams["area_ids"] = AreaFilter.joinAreaIds(currentAreaIds)
        } else {
            selectedArea.checked = false
            currentAreaIds.remove(threeLevelCities[clickedPosition].id)
            selectedParams["area_ids"] = AreaFilter.joinAreaIds(currentAreaIds)
        }
        return false
    }

    /**
     * Linear scan over the current level-two entries.
     */
    private fun containsLevelTwoArea(areaId: String): Boolean {
        return levelTwoAdapter.data.any { it.id == areaId }
    }

    private fun selectSingleArea(selectedArea: Area, selectedParams: MutableMap<String, Any>, threeLevelCities: MutableList<Area>) {
        // Unchecking the exclusive item removes the area_ids key entirely, which hasFilter reads
        // the same as no area.
        if (selectedArea.checked) {
            selectedArea.checked = false
            selectedParams.remove("area_ids")
        } else {
            threeLevelCities.forEach {
                it.checked = false
            }
            selectedArea.checked = true
            selectedParams["area_ids"] = selectedArea.id
        }
    }

    /**
     * Distance and area are mutually exclusive, so area_ids is dropped. Only the tapped row stays
     * checked, and AreaFilter maps the row position to the stored value and label.
     */
    private fun selectDistance(selectedParams: MutableMap<String, Any>, threeLevelCities: MutableList<Area>, clickedPosition: Int) {
        selectedParams.remove("area_ids")
        threeLevelCities.forEachIndexed { index, area ->
            area.checked = index == clickedPosition
        }
        selectedParams["distance"] = AreaFilter.getDistanceValue(clickedPosition)
        selectedParams["distance_name"] = AreaFilter.getDistanceLabel(clickedPosition)
    }


    /**
     * Calls buildAreaList for each level-two entry in turn and clears the checked flag on every
     * item it returns.
     */
    private fun uncheckSelectedAreas(selectedParams: MutableMap<String, Any>) {
        val levelTwoAreas = levelTwoAdapter.data
        levelTwoAreas.forEach { levelTwoArea ->
            val levelThreeAreas = AreaFilter.buildAreaList(selectedParams, listOf(levelTwoArea))
            levelThreeAreas.forEach { it.checked = false }
        }
    }

    /**
     * Returns true when area_ids is non-blank or distance is anything other than "0", with null or
     * empty distance counted as "0". For example, area_ids "" with distance "1000" gives true,
     * while area_ids null with distance "" gives false.
     */
    private fun hasFilter(checkParams: Map<String, Any>): Boolean {
        val areaIds = checkParams["area_ids"] as String?
        val distance = checkParams["distance"] as String?
        val distances = if (distance.isNullOrEmpty()) "0" else distance
        return (areaIds != null && !areaIds.isBlank()) || "0" != distances
    }


    fun setParams(params: MutableMap<String, Any>?) {
        // A null argument becomes an empty ArrayMap, so later writes to params take effect.
        this.params = params ?: ArrayMap()
        selectedParams.clear()

        val areaIds = this.params!!["area_ids"] as String?
        val distances = this.params!!["distance"] as String?

        if (!areaIds.isNullOrEmpty()) {
            selectedParams["area_ids"] = areaIds
        }
        if (!distances.isNullOrEmpty()) {
            selectedParams["distance"] = distances
        }
        // With no area and no distance, distance is seeded as "0", so hasFilter reports no filter.
        if (areaIds.isNullOrEmpty() && distances.isNullOrEmpty()) {
            selectedParams["distance"] = "0"
        }

        // Both lists are rebuilt from the fresh selectedParams, dropping earlier checks.
        refreshAll()
    }

    /**
     * 设置area参数并且刷新
     */
    fun setParamsAndRefresh(params: MutableMap<String, Any>?, needNear: Boolean) {
        // Seeds selectedParams the same way as setParams, but rebuilds through refreshWithNear.
        // The needNear argument is passed on and does not change the needNear field.
        this.params = params ?: ArrayMap()
        selectedParams.clear()

        val areaIds = this.params!!["area_ids"] as String?
        val distances = this.params!!["distance"] as String?

        if (!areaIds.isNullOrEmpty()) {
            selectedParams["area_ids"] = areaIds
        }
        if (!distances.isNullOrEmpty()) {
            selectedParams["distance"] = distances
        }
        if (areaIds.isNullOrEmpty() && distances.isNullOrEmpty()) {
            selectedParams["distance"] = "0"
        }

        refreshWithNear(needNear)
    }


    private fun refreshAll() {
        val secondLevelCities = AreaFilter.getSecondLevelCities(selectedParams)
        levelTwoAdapter.setNewData(secondLevelCities)
        // The third list is built for the whole level-two list returned just above.
        val areas = AreaFilter.buildAreaList(selectedParams, secondLevelCities)
        levelThreeAdapter.setNewData(areas)
    }


    fun refreshWithNear(needNear: Boolean) {
        // Unlike refreshAll, the level-two list comes from getFilteredAreas, which also receives
        // the needNear flag.
        val firstAreas = AreaFilter.getFilteredAreas(selectedParams, needNear)
        levelTwoAdapter.setNewData(firstAreas)
        val areas = AreaFilter.buildAreaList(selectedParams, firstAreas)
        levelThreeAdapter.setNewData(areas)
    }

    /**
     * Full lists kept for sourceService mode; the clean button and level-two taps refilter them by
     * fid.
     */
    var levelTwoAreas: List<Area>? = null
    var levelThreeAreas: List<Area>? = null
    /**
     * Switches both the item taps and the confirm button to the supplied lists instead of
     * AreaFilter lookups.
     */
    var sourceService = false
    /**
     * The first checked level-two entry decides the third list; if none is checked, the first
     * entry is checked and used. levelTwoAreas must not be empty, or first() throws. For example,
     * entries A(id 1) and B(id 2), neither checked, show the third-level items with fid 1.
     */
    fun setAreaLevels(levelTwoAreas: List<Area>, levelThreeAreas: List<Area>) {
        levelTwoAdapter.setNewData(levelTwoAreas)
        this.levelThreeAreas = levelThreeAreas
        this.levelTwoAreas = levelTwoAreas
        var checkedId = ""
        for (levelTwoArea in levelTwoAreas) {
            if (levelTwoArea.checked) {
                checkedId = levelTwoArea.id
                break
            }
        }
        if (checkedId.isEmpty()) {
            checkedId = levelTwoAreas.first().id
            levelTwoAreas.first().checked = true
        }
        levelThreeAdapter.setNewData(AreaFilter.filterByFid(checkedId, levelThreeAreas))
    }
}
