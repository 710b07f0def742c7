/*
 * Runs the screen for creating or editing a followed location: a rent range, a rent type, a room
 * count, and up to five areas or subway stations picked in a bottom dialog. The presenter supplies
 * the area and subway trees. Each group in a tree gets a leading "all" option, then feeds a
 * two-column picker where the left column lists groups and the right column lists their children.
 * Picks are kept as the tree's own node objects in selectedAreas or selectedSubways, and each
 * node's checked flag tracks whether it is in the list. When a care_id is passed, the saved record
 * is fetched after the area tree arrives and its areas are checked again; saving posts the form,
 * and the reply either asks for confirmation and resubmits or closes the screen with RESULT_OK.
 */
package com.velnono.trace.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.velnono.base.adapter.EditLocationLeftAdapter
import com.velnono.base.adapter.EditLocationRightAdapter
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.AreaDataEntity
import com.velnono.base.entity.CareConditionsEntity
import com.velnono.base.entity.CommonBean
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.utils.RichTextHelper
import com.velnono.base.widget.BltToolbar
import com.velnono.trace.R
import com.velnono.trace.entity.FocusLocationDetailEntity
import com.velnono.trace.entity.FocusLocationEntity
import com.lzh.compiler.parceler.annotation.Arg
import app.common.StringUtils2
import contract.AreaView
import org.greenrobot.eventbus.EventBus
import ui.filter.FilterKind
import formatter.LocationTextFormatter
import app.house.presenter.AreaPresenter
import presenter.IAreaPresenter

/**
 * Serves as the left-column click listener through onItemClick and receives presenter results
 * through the AreaView callbacks.
 */
class FocusLocationEditActivity : BaseMvpActivity<IAreaPresenter>(), OnItemClickListener,
    AreaView {

    /**
     * Switches the dialog between area and subway picking; it is attached in setupDialog after the
     * initial check, so that first check does not trigger it.
     */
    val checkedListener: RadioGroup.OnCheckedChangeListener =
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_area) {
                // Tapping the mode that is already active returns early and keeps the current
                // picks.
                if (filterMode == FilterKind.AREA) return@OnCheckedChangeListener
                filterMode = FilterKind.AREA
                // Weight 0 gives the right column no share of space until a group is tapped in
                // onItemClick.
                setColumnWeights(1f, 0f)
                refreshLeftList()
                // Clears the previous mode's picks and checks, so picking in the dialog leaves at
                // most one of the two lists non-empty.
                selectedSubways.clear()
                resetSubwayChecks()
                (findViewById<View>(R.id.tv_filter_location) as TextView).text =
                    getString(R.string.focus_location_edit_chose_house)
            } else if (checkedId == R.id.rb_sub) {
                if (filterMode == FilterKind.SUB) return@OnCheckedChangeListener
                filterMode = FilterKind.SUB
                setColumnWeights(1f, 0f)
                refreshLeftList()
                selectedAreas.clear()
                resetAreaChecks()
                (findViewById<View>(R.id.tv_filter_location) as TextView).text =
                    getString(R.string.focus_location_edit_chose_house)
            }
        }

    /**
     * Handles taps in the right column, which shows the children of the group last tapped on the
     * left.
     */
    private val itemClickListener: OnItemClickListener =
        OnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as AreaDataEntity
            // An "all" option replaces every pick in the current mode. The reset clears its own
            // flag as well, so the toggle below always leaves it checked and it becomes the only
            // pick.
            if (item.isAll == true) {
                if (filterMode == FilterKind.AREA) {
                    resetAreaChecks()
                    selectedAreas.clear()
                    selectedAreas.add(item)
                } else {
                    resetSubwayChecks()
                    selectedSubways.clear()
                    selectedSubways.add(item)
                }
                item.checked = !item.checked!!
                adapter.notifyDataSetChanged()
                return@OnItemClickListener
            }

            if (filterMode == FilterKind.AREA) {
                // A single child is being picked, so any "all" entry already in the list is
                // dropped and unchecked first.
                var allIndex = -1
                for (i in selectedAreas.indices) {
                    if (selectedAreas[i].isAll == true) {
                        allIndex = i
                        break
                    }
                }
                if (allIndex >= 0) {
                    // The removed entry is the selected "all" entry, which may belong to another group.
                    val allItem = selectedAreas.removeAt(allIndex)
                    allItem.checked = false
                }
                // A checked item means a second tap, so it is taken out of the list instead of
                // added.
                if (item.checked!!) {
                    val idx = selectedAreas.indexOf(item)
                    if (idx >= 0) selectedAreas.removeAt(idx)
                } else {
                    // Caps picks at five. With five picks, a sixth tap shows a message and returns
                    // before the toggle, so the item stays unchecked.
                    if (selectedAreas.size >= 5) {
                        ToastUtil.showMessage("最多选择5个")
                        return@OnItemClickListener
                    }
                    selectedAreas.add(item)
                }
            } else {
                if (filterMode == FilterKind.SUB) {
                    var allIndex = -1
                    for (i in selectedSubways.indices) {
                        if (selectedSubways[i].isAll == true) {
                            allIndex = i
                            break
                        }
                    }
                    if (allIndex >= 0) {
                        val allItem = selectedSubways.removeAt(allIndex)
                        allItem.checked = false
                    }
                    if (item.checked!!) {
                        val idx = selectedSubways.indexOf(item)
                        if (idx >= 0) selectedSubways.removeAt(idx)
                    } else {
                        if (selectedSubways.size >= 5) {
                            ToastUtil.showMessage("最多选择5个")
                            return@OnItemClickListener
                        }
                        selectedSubways.add(item)
                    }
                }
            }

            // Reached only when the list changed, so the flag flips in step with list membership.
            item.checked = !item.checked!!
            adapter.notifyDataSetChanged()
        }
    /**
     * Filled from the launching arguments under care_id. When it is null, no detail is fetched and
     * submitFocusLocation leaves out care_id.
     */
    @Arg(value = "care_id")
    var careId: String? = null
    private val leftAdapter: EditLocationLeftAdapter = EditLocationLeftAdapter()
    private val rightAdapter: EditLocationRightAdapter = EditLocationRightAdapter()
    /**
     * Built on first access, which happens in setupDialog during onCreate.
     */
    private val choiceDialog: Dialog by lazy {
        Dialog(
            this,
            R.style.CustomDialog
        )
    }
    /**
     * Trees as delivered by the presenter, after addAllOptions has inserted the "all" options.
     */
    private var areaData: AreaDataEntity? = null
    private var subwayData: AreaDataEntity? = null
    /**
     * These hold the same objects as the tree nodes, so setting checked on a node here also
     * changes what the adapters draw.
     */
    private val selectedAreas = ArrayList<AreaDataEntity>()
    private val selectedSubways = ArrayList<AreaDataEntity>()
    private var filterMode: FilterKind = FilterKind.AREA
    /**
     * Name of the left row tapped last; groupNameOf falls back to it.
     */
    private var parentName: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_focus_location_edit
    }

    /**
     * The dialog and its adapters are set up before initData, so the presenter callbacks find the
     * adapters already bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        bindClickListeners()
        setupDialog()
        initData()
    }

    override fun initView() {
        filterMode = FilterKind.AREA
        val tvRuleA = findViewById<TextView>(R.id.tv_bottom_tips)
        val rp = RichTextHelper.from(this, "可以在“房源足迹-关注位置”查看所有\n会发上新提醒的区域房源哦")
            .appendText("“房源足迹-关注位置”")
            .setForegroundColorRes(R.color.color_333333)
            .setTypeface(Typeface.DEFAULT_BOLD)
        rp.applyTo(tvRuleA)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        val mStatusBarManager = BltStatusBarManager(this)
        mStatusBarManager.setStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
    }

    override fun initData() {
        val params = HashMap<String, String>()
        params["P"] = ""
        // The presenter answers through the AreaView callbacks below.
        presenter.loadDefaultArea()
        presenter.loadAreaList()
    }

    override fun createPresenter(): AreaPresenter {
        return AreaPresenter(this, pageObserver)
    }

    /**
     * The detail request is made only after the area tree is stored, because restoreSelections
     * searches areaData for the saved ids.
     */
    override fun onAreaDataLoaded(data: AreaDataEntity) {
        addAllOptions(data)
        areaData = data
        if (careId != null) {
            val params = hashMapOf(
                "care_id" to careId.toString(),
                "P" to "1",
                "publish_one_day_house" to "0"
            )
            presenter.loadFocusDetail(params)
        }
    }

    override fun onSubwayDataLoaded(data: AreaDataEntity) {
        addAllOptions(data)
        subwayData = data
    }

    /**
     * Fills the form from the saved record; the codes mirror getRentTypeCode and
     * getHouseNumberCode.
     */
    override fun onDetailLoaded(data: FocusLocationDetailEntity) {
        val careInfo = data.care_info
        val location = LocationTextFormatter.format(careInfo)
        (findViewById<View>(R.id.tv_filter_location) as TextView).text = location
        restoreSelections(careInfo)
        // Empty or missing prices leave the field as it is.
        if (careInfo?.start_price != null && (careInfo.start_price?.length ?: 0) > 0) {
            (findViewById<View>(R.id.et_price_min) as EditText).setText(careInfo.start_price)
        }
        if (careInfo?.end_price != null && (careInfo.end_price?.length ?: 0) > 0) {
            (findViewById<View>(R.id.et_price_max) as EditText).setText(careInfo.end_price)
        }
        // hire_way "1" checks the full-rent button and "2" the shared one; any other value clears
        // the group, which getRentTypeCode reads back as "0".
        if (careInfo?.hire_way == "1") {
            (findViewById<View>(R.id.rg_house_type) as RadioGroup).check(R.id.rb_house_type_full)
        } else if (careInfo?.hire_way == "2") {
            (findViewById<View>(R.id.rg_house_type) as RadioGroup).check(R.id.rb_house_type_share)
        } else {
            (findViewById<View>(R.id.rg_house_type) as RadioGroup).clearCheck()
        }
        // house_type "1" to "4" checks the matching room-count button; anything else clears the
        // group.
        when (careInfo?.house_type) {
            "1" -> (findViewById<View>(R.id.rg_house_number) as RadioGroup).check(R.id.rb_house_number_1)
            "2" -> (findViewById<View>(R.id.rg_house_number) as RadioGroup).check(R.id.rb_house_number_2)
            "3" -> (findViewById<View>(R.id.rg_house_number) as RadioGroup).check(R.id.rb_house_number_3)
            "4" -> (findViewById<View>(R.id.rg_house_number) as RadioGroup).check(R.id.rb_house_number_4)
            else -> (findViewById<View>(R.id.rg_house_number) as RadioGroup).clearCheck()
        }
    }

    /**
     * Result of a save. is_alert "1" shows a dialog with the limit message; any other value counts
     * as success.
     */
    override fun onCareConditionsLoaded(data: CareConditionsEntity) {
        if (data.is_alert == "1") {
            val dialog = BltMessageDialog()
            dialog.setButtonCount(2)
            dialog.setTitleText("提示")
            dialog.setCancelText("取消")
            dialog.setMessageText("最多保存20个，已将最早的一个数据删除")
            dialog.setConfirmText("确定")
            dialog.setConfirmTextColor(ContextCompat.getColor(this, R.color.color_179CD6))
            // Type 0 resubmits the same form with is_confirm "1"; the dialog is dismissed for
            // every button.
            dialog.setOnButtonClickListener { dialog1, type ->
                if (type == 0) {
                    submitFocusLocation("1")
                }
                dialog.dismissDialog()
            }
            dialog.showDialog(supportFragmentManager)
        } else {
            ToastUtil.showSuccess("关注成功")
            // Returns RESULT_OK and posts a refresh event before closing.
            setResult(Activity.RESULT_OK, Intent())
            EventBus.getDefault().post(CommonBean("refresh_location_detail", "1"))
            finish()
        }
    }

    // OnItemClickListener: left column item click
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter!!.data[position] as AreaDataEntity
        // Kept so that groupNameOf has a name when a pick is not found in the tree.
        parentName = item.name.toString()
        if (item.sub != null && item.sub?.size ?: 0 > 0) {
            rightAdapter.setNewData(item.sub)
            // Highlights only the tapped group row.
            for ((i, opt) in leftAdapter.data.withIndex()) {
                opt.checked = (i == position)
            }
            leftAdapter.notifyDataSetChanged()
            // Shows the right column at the same width as the left one.
            setColumnWeights(2f, 2f)
        } else {
            ToastUtil.showMessage("暂无数据")
        }
    }

    private fun setupDialog() {
        setupDialogWindow(choiceDialog)
        val radioGroup = choiceDialog.findViewById<RadioGroup>(R.id.rg_area_select)
        // Area mode is checked before the listener is attached, matching the initial filterMode
        // without triggering the listener.
        radioGroup.check(R.id.rb_area)
        radioGroup.setOnCheckedChangeListener(checkedListener)
        bindRecyclerViews()
        setColumnWeights(1f, 0f)
        choiceDialog.findViewById<TextView>(R.id.tv_clear)
            .setOnClickListener { clearSelection() }
        choiceDialog.findViewById<TextView>(R.id.tv_confirm)
            .setOnClickListener { confirmSelection() }
    }

    private fun bindRecyclerViews() {
        val middleRecycler = choiceDialog.findViewById<RecyclerView>(R.id.rv_middle)
        leftAdapter.bindToRecyclerView(middleRecycler)
        leftAdapter.setOnItemClickListener(this)

        val rightRecycler = choiceDialog.findViewById<RecyclerView>(R.id.rv_right)
        rightAdapter.bindToRecyclerView(rightRecycler)
        rightAdapter.setOnItemClickListener(itemClickListener)
    }

    private fun bindClickListeners() {
        findViewById<TextView>(R.id.tv_save_edit).setOnClickListener { submitFocusLocation("0") }
        findViewById<LinearLayout>(R.id.ll_where_looking_for)
            .setOnClickListener { showChoiceDialog() }
        findViewById<ImageView>(R.id.iv_clear_filter)
            .setOnClickListener { clearSelection() }
    }

    /**
     * Shows the dialog as a full-width sheet pinned to the bottom of the screen.
     */
    private fun setupDialogWindow(dialog: Dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_choice_location)
        val window = dialog.window
        val attributes = window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.gravity = Gravity.BOTTOM
        // keeps only the dim-behind bit of the current flags
        attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.attributes = attributes
    }

    /**
     * Each call inserts one more "all" option into every group, so it runs once per loaded tree.
     */
    private fun addAllOptions(root: AreaDataEntity) {
        for (area in root.sub!!) {
            val all = createAllOption(area)
            // Index 0 puts the "all" option at the top of the right column.
            area.sub?.add(0, all)
        }
    }

    /**
     * A tree that is not loaded yet has no checks to reset. Every group's sub must be loaded,
     * otherwise the !! throws. The same applies to subwayData in resetSubwayChecks.
     */
    private fun resetAreaChecks() {
        for (area in areaData?.sub ?: return) {
            for (sub in area.sub!!) {
                sub.checked = false
            }
        }
    }

    private fun resetSubwayChecks() {
        for (line in subwayData?.sub ?: return) {
            for (station in line.sub!!) {
                station.checked = false
            }
        }
    }

    /**
     * Rebuilds each column's LinearLayout params with the same width and height and only a new
     * weight; (1, 0) hides the right column and (2, 2) splits the space evenly.
     */
    private fun setColumnWeights(middleWeight: Float, rightWeight: Float) {
        val middle = choiceDialog.findViewById<RecyclerView>(R.id.rv_middle)
        val right = choiceDialog.findViewById<RecyclerView>(R.id.rv_right)
        middle.layoutParams = LinearLayout.LayoutParams(
            middle.layoutParams.width,
            middle.layoutParams.height,
            middleWeight
        )
        right.layoutParams = LinearLayout.LayoutParams(
            right.layoutParams.width,
            right.layoutParams.height,
            rightWeight
        )
    }

    /**
     * Points the left column at the tree for the current mode; a tree that has not loaded yet
     * gives null data.
     */
    private fun refreshLeftList() {
        if (filterMode == FilterKind.AREA) {
            leftAdapter.setNewData(areaData?.sub)
        } else if (filterMode == FilterKind.SUB) {
            leftAdapter.setNewData(subwayData?.sub)
        }
    }

    /**
     * Clears both modes; a tree that is not loaded yet has no checks to reset.
     */
    private fun clearSelection() {
        // Clears both modes and resets the summary text, but leaves the dialog open if it is
        // showing.
        selectedSubways.clear()
        selectedAreas.clear()
        resetAreaChecks()
        resetSubwayChecks()
        leftAdapter.notifyDataSetChanged()
        rightAdapter.notifyDataSetChanged()
        (findViewById<View>(R.id.tv_filter_location) as TextView).text =
            getString(R.string.focus_location_edit_chose_house)
    }

    /**
     * Builds "group-name、" for each pick, using the group that holds it. With picks "x" and
     * "y" in group "A" it shows "A-x、A-y".
     */
    private fun confirmSelection() {
        val locationBuilder = StringBuilder()
        // Only the current mode's list is summarised.
        if (filterMode == FilterKind.AREA && StringUtils2.isNotEmpty(selectedAreas)) {
            for (item in selectedAreas) {
                locationBuilder.append(groupNameOf(areaData, item)).append("-").append(item.name).append("、")
            }
        } else if (filterMode == FilterKind.SUB && StringUtils2.isNotEmpty(selectedSubways)) {
            for (item in selectedSubways) {
                locationBuilder.append(groupNameOf(subwayData, item)).append("-").append(item.name).append("、")
            }
        }
        // Nothing picked in the current mode, so the dialog stays open.
        if (locationBuilder.isEmpty()) {
            ToastUtil.showMessage("至少选择一个")
            return
        }
        // Drops the trailing separator added after the last pick.
        var display = locationBuilder.toString().substring(0, locationBuilder.length - 1)
        (findViewById<View>(R.id.tv_filter_location) as TextView).text = display
        choiceDialog.dismiss()
    }

    /**
     * Only area_list is read, and matches are added to selectedAreas without the five-pick cap.
     */
    private fun restoreSelections(careInfo: FocusLocationEntity.FocusLocationItemEntity?) {
        if (StringUtils2.isNotEmpty(careInfo?.area_list)) {
            if (StringUtils2.isNotEmpty(areaData?.sub)) {
                // Maps each saved area id to its title, so lookups by node id are quick.
                val map = careInfo?.area_list?.map { it.area_id to it.title }?.toMap()
                val area = areaData
                for (root in area?.sub!!) {
                    for (item in root.sub!!) {
                        // A saved entry whose title is null gives null here and is not restored.
                        val exists = map?.get(item.id)
                        if (exists != null) {
                            selectedAreas.add(item)
                            item.checked = true
                        }
                    }
                }
            }
        }
    }

    private fun groupNameOf(root: AreaDataEntity?, item: AreaDataEntity): String {
        // Compares by identity, so only a group that holds this exact node object matches.
        val group = root?.sub?.firstOrNull { g -> g.sub?.any { it === item } == true }
        return group?.name?.toString() ?: parentName
    }

    /**
     * Reloads the left list on every open, so trees that arrived after setupDialog appear.
     */
    private fun showChoiceDialog() {
        refreshLeftList()
        // Back and outside taps do not close it; confirmSelection is the only dismiss in this
        // class.
        choiceDialog.setCancelable(false)
        choiceDialog.show()
    }

    /**
     * Encodes the rent-type choice as "1" or "2", with "0" when neither button is checked.
     */
    private fun getRentTypeCode(): String {
        val id = (findViewById<View>(R.id.rg_house_type) as RadioGroup).checkedRadioButtonId
        return if (id == R.id.rb_house_type_full) {
            "1"
        } else if (id == R.id.rb_house_type_share) {
            "2"
        } else {
            "0"
        }
    }

    /**
     * Encodes the room-count choice as "1" to "4", with "0" when none is checked.
     */
    private fun getHouseNumberCode(): String {
        val id = (findViewById<View>(R.id.rg_house_number) as RadioGroup).checkedRadioButtonId
        return if (id == R.id.rb_house_number_1) {
            "1"
        } else if (id == R.id.rb_house_number_2) {
            "2"
        } else if (id == R.id.rb_house_number_3) {
            "3"
        } else if (id == R.id.rb_house_number_4) {
            "4"
        } else {
            "0"
        }
    }

    /**
     * Requires both price fields to be non-empty and at least one pick in either mode.
     */
    private fun validateInput(): Boolean {
        if ((findViewById<View>(R.id.et_price_min) as EditText).text.isEmpty()) {
            ToastUtil.showMessage("请输入最低租金")
            return false
        }
        if ((findViewById<View>(R.id.et_price_max) as EditText).text.isEmpty()) {
            ToastUtil.showMessage("请输入最大租金")
            return false
        }
        if (StringUtils2.isEmpty(selectedAreas) && StringUtils2.isEmpty(selectedSubways)) {
            ToastUtil.showMessage("请选择区域")
            return false
        }
        return true
    }

    /**
     * isConfirm is "0" for the save button and "1" for the resubmit from the limit dialog.
     */
    private fun submitFocusLocation(isConfirm: String) {
        if (!validateInput()) return
        val params = HashMap<String, Any?>()
        // care_id is sent only when editing a record.
        if (!careId.isNullOrEmpty()) {
            params["care_id"] = careId
        }
        // Both id lists are always sent, and one of them may be empty.
        params["area_ids"] = selectedAreas.map { it.id }
        params["subway_ids"] = selectedSubways.map { it.id }
        params["start_price"] = (findViewById<View>(R.id.et_price_min) as EditText).text.toString()
        params["end_price"] = (findViewById<View>(R.id.et_price_max) as EditText).text.toString()
        params["house_type"] = getHouseNumberCode()
        params["hire_way"] = getRentTypeCode()
        params["is_confirm"] = isConfirm
        presenter.loadCareConditions(params as HashMap<String, Any>)
    }

    /**
     * Builds the "all" entry for a group: its name is "全" plus the group name, so group "A" gives
     * "全A".
     */
    private fun createAllOption(root: AreaDataEntity): AreaDataEntity {
        val all = AreaDataEntity()
        all.name = "全${root.name}"
        all.isAll = true
        // Copies the group's id, so choosing "all" sends the group id in area_ids or subway_ids.
        all.id = root.id
        return all
    }
}
