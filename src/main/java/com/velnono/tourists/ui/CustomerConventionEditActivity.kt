/*
 * Lets the user send an apply request with a name, a mobile number and up to five chosen business
 * districts. On create it loads the current city's area tree, keeps the first root, drops one
 * child with a fixed id and puts an "all" entry at the head of each child's list. A bottom dialog
 * shows two lists: tapping a district on the left fills the right list with its sub-areas, and
 * taps on the right toggle entries in selectedAreas. The dialog's confirm copies selectedAreas
 * into businessDistricts and selectedIds and writes the names into tvArea. The page's confirm
 * sends selectedIds with the form fields and, on success, posts a refresh event and finishes with
 * RESULT_OK.
 */
package com.velnono.tourists.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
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

import androidx.recyclerview.widget.RecyclerView

import app.common.CityUtil
import app.common.LoadingDialogUtil
import app.common.StringUtils2
import app.common.UserInfoUtil
import app.clues.AreaType
import app.ui.request.BaseObserver
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder

import api.ApiConfig
import network.TouristsApi

import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.adapter.EditLocationLeftAdapter
import com.velnono.base.adapter.EditLocationRightAdapter
import com.velnono.base.entity.AreaDataEntity
import com.velnono.base.entity.CommonResp
import com.velnono.base.widget.BltTextView
import com.velnono.tourists.R
import com.velnono.tourists.entity.AreaInfoBean
import com.velnono.tourists.entity.RefreshClueApplyStatus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.rong.eventbus.EventBus

class CustomerConventionEditActivity : Activity(), View.OnClickListener,
    BaseQuickAdapter.OnItemClickListener, ViewFinder by ViewBinderImpl() {


    /**
     * Shown while the apply request runs and dismissed in both of its callbacks.
     */
    private var loadingDialog: Dialog? = null
    /**
     * First element of the loaded list; it stays null until loadAreas succeeds, and tvArea ignores
     * taps until then, so the popup only opens with data.
     */
    private var rootArea: AreaDataEntity? = null
    /**
     * First touched in initViews, where setupDialog must set the content view before any
     * findViewById on this dialog.
     */
    private val popupDialog: Dialog by lazy { Dialog(this, R.style.CustomDialog) }
    /**
     * The checked listener, the right-list listener and both confirm paths branch on this; only
     * AREA is ever assigned.
     */
    private var selectMode: AreaType = AreaType.AREA
    private val leftAdapter: EditLocationLeftAdapter by lazy { EditLocationLeftAdapter() }
    private val rightAdapter: EditLocationRightAdapter by lazy { EditLocationRightAdapter() }
    /**
     * Rebuilt from selectedAreas on dialog confirm; its names become the tvArea text.
     */
    var businessDistricts = mutableListOf<AreaInfoBean.BusinessDistrict>()
    /**
     * Live selection while the dialog is open: at most five plain entries, or a single "all"
     * entry.
     */
    private val selectedAreas = arrayListOf<AreaDataEntity>()
    /**
     * Ids actually submitted; filled only on dialog confirm, so picks that were not confirmed are
     * never sent, and restoreSelection re-checks entries by these ids.
     */
    private val selectedIds = arrayListOf<String>()
    private var categoryName = ""

    /**
     * Order matters: initViews wires the dialog and adapters before the loadAreas callback can run
     * restoreSelection and notify leftAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_convention_edit)
        loadingDialog = LoadingDialogUtil.createLoadingDialogWithMessage(this, "加载中")
        bindViews()
        initViews()
        loadAreas()
    }


    private fun bindViews() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        findViewById<BltTextView>(R.id.tvConfirm).setOnClickListener(this)
        findViewById<TextView>(R.id.tvArea).setOnClickListener(this)
        // Prefills the stored user mobile; the user may edit it, and submit rejects an empty
        // value.
        findViewById<EditText>(R.id.etMobile).setText(UserInfoUtil.getMobile(this))
    }


    /**
     * Left-list tap: a district with no sub-areas shows a toast and changes nothing; otherwise the
     * right list shows its sub-areas, only the tapped row stays checked, and both lists get weight
     * 2 so the right list gets space.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter?.data?.get(position) as AreaDataEntity
        categoryName = item.name.toString()
        if ((item.sub?.size ?: 0) <= 0) {
            ToastUtil.show("暂无数据")
            return
        }
        rightAdapter.setNewData(item.sub)
        leftAdapter.data.forEachIndexed { index, area ->
            area.checked = index == position
        }
        leftAdapter.notifyDataSetChanged()
        setColumnWeights(2f, 2f)
    }

    /**
     * Acts only when switching to rb_area from another mode; it resets the layout to one list and
     * reloads the districts.
     */
    private val checkedListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        if (checkedId == R.id.rb_area) {
            if (selectMode != AreaType.AREA) {
                selectMode = AreaType.AREA
                setColumnWeights(1f, 0f)
                showSubAreas()
            }
        }
    }

    /**
     * Right-list tap. Example: with A and B selected, tapping "all" unchecks every sub-area,
     * leaves selectedAreas as just that entry, then flips its check. Tapping a plain entry first
     * drops any "all" entry and unchecks row 0, then removes a checked entry or adds an unchecked
     * one.
     */
    private val itemListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
        val item = adapter.data[position] as AreaDataEntity
        if (item.isAll == true) {
            if (selectMode == AreaType.AREA) {
                resetChecked()
                selectedAreas.clear()
                selectedAreas.add(item)
            }
            // The !! requires checked to be non-null on every entry of the list.
            item.checked = !item.checked!!
            adapter.notifyDataSetChanged()
        } else {
            if (selectMode == AreaType.AREA) {
                // Picking a plain entry cancels a previous "all" choice; row 0 is unchecked
                // because addAllOptions always puts "all" first.
                val allIndex = selectedAreas.indexOfFirst { it.isAll ?: false }
                if (allIndex >= 0) {
                    selectedAreas[allIndex].checked = false
                    selectedAreas.removeAt(allIndex)
                    (adapter.getItem(0) as AreaDataEntity).checked = false
                }

                if (item.checked!!) {
                    val index = selectedAreas.indexOf(item)
                    if (index >= 0) selectedAreas.removeAt(index)
                } else {
                    // A sixth pick shows a toast and returns before the flip below, so the row
                    // stays unchecked.
                    if (selectedAreas.size >= 5) {
                        ToastUtil.show("最多选择5个")
                        return@OnItemClickListener
                    }
                    selectedAreas.add(item)
                }
            }
            item.checked = !item.checked!!
            adapter.notifyDataSetChanged()
        }
    }

    private fun initViews() {
        setupDialog(popupDialog)

        val radioGroup: RadioGroup = popupDialog.findViewById(R.id.rg_area_select)
        radioGroup.check(R.id.rb_area)
        radioGroup.setOnCheckedChangeListener(checkedListener)
        bindAdapters()
        setColumnWeights(1f, 0f)
        // Clear empties the live selection and every check, then restoreSelection(true) re-adds
        // entries whose ids are still in selectedIds, so it goes back to the last confirmed
        // choice; true stops a second "all" row from being added.
        popupDialog.findViewById<TextView>(R.id.tv_clear).setOnClickListener {
            selectedAreas.clear()
            resetChecked()
            restoreSelection(true)
            leftAdapter.notifyDataSetChanged()
            rightAdapter.notifyDataSetChanged()
            if (popupDialog.isShowing) popupDialog.dismiss()
        }
        // Ids and names must be non-null here because of the !!. The text is each name followed by
        // a comma, e.g. "A,B,". If nothing is selected, tvArea keeps its previous text.
        popupDialog.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            if (selectMode == AreaType.AREA) {
                businessDistricts.clear()
                selectedIds.clear()
                selectedAreas.forEach {
                    businessDistricts.add(AreaInfoBean.BusinessDistrict(it.id!!, it.name!!))
                    selectedIds.add(it.id ?: "")
                }
            }
            if (StringUtils2.hasItems(businessDistricts)) {
                val stringBuilder = StringBuilder()
                businessDistricts.forEach {
                    stringBuilder.append(it.area_name).append(",")
                }
                findViewById<TextView>(R.id.tvArea).text = stringBuilder.toString()
            }
            popupDialog.dismiss()
        }
    }

    private fun bindAdapters() {
        // The left list reports taps to onItemClick on this activity, and the right list reports
        // them to itemListener.
        popupDialog.findViewById<RecyclerView>(R.id.rv_middle).let {
            leftAdapter.bindToRecyclerView(it)
            leftAdapter.setOnItemClickListener(this)
        }
        popupDialog.findViewById<RecyclerView>(R.id.rv_right).let {
            rightAdapter.bindToRecyclerView(it)
            rightAdapter.setOnItemClickListener(itemListener)
        }
    }


    /**
     * Each list gets new LinearLayout params that keep its width and height; (1, 0) leaves the
     * right list no extra space, and (2, 2) splits the space evenly.
     */
    private fun setColumnWeights(leftWeight: Float, middleWeight: Float) {
        val rvMiddle: RecyclerView = popupDialog.findViewById(R.id.rv_middle)
        val rvRight: RecyclerView = popupDialog.findViewById(R.id.rv_right)
        rvMiddle.layoutParams = LinearLayout.LayoutParams(
            rvMiddle.layoutParams.width,
            rvMiddle.layoutParams.height, leftWeight
        )
        rvRight.layoutParams = LinearLayout.LayoutParams(
            rvRight.layoutParams.width,
            rvRight.layoutParams.height, middleWeight
        )
    }


    /**
     * Walks each sub-area of each district, checks those whose id is in selectedIds and appends
     * them to selectedAreas. Only the first load passes false, so the "all" rows are added once
     * per load.
     */
    private fun restoreSelection(reset: Boolean) {
        if (rootArea == null || rootArea?.sub == null) return
        rootArea?.sub?.forEachIndexed { index, area ->
            area.sub?.forEachIndexed { i, business ->
                if (selectedIds.contains(business.id ?: "")) {
                    if (rootArea != null && rootArea?.sub != null) {
                        rootArea?.sub!![index].sub?.get(i)?.checked = true
                        selectedAreas.add(business)
                    }
                }
            }
        }
        if (!reset) {
            addAllOptions(rootArea!!)
        }
        leftAdapter.notifyDataSetChanged()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                finish()
            }

            R.id.tvArea -> {
                // Ignored until an area tree has loaded.
                if (rootArea != null)
                    showPopup()
            }

            R.id.tvConfirm -> {
                submitApply()
            }
        }
    }


    /**
     * Only sub-areas are unchecked; the left-list district checks stay as they are.
     */
    private fun resetChecked() {
        rootArea?.sub?.forEach { it ->
            it.sub?.forEach { it.checked = false }
        }
    }

    /**
     * The name is optional, and the mobile and at least one confirmed district are required. A
     * failed check shows a toast and returns before the loading dialog appears.
     */
    private fun submitApply() {
        val name = findViewById<EditText>(R.id.etName).text.toString()
        val mobile = findViewById<EditText>(R.id.etMobile).text.toString()
        val map = HashMap<String, String>()
        if (name.isNotEmpty()) {
            map["user_name"] = name
        }
        if (mobile.isEmpty()) {
            ToastUtil.show("电话不能为空")
            return
        } else {
            map["user_mobile"] = mobile
        }
        if (selectedIds.isEmpty()) {
            ToastUtil.show("商圈不能为空")
            return
        }
        LoadingDialogUtil.showDialogSafely(loadingDialog, this)
        // selectedIds goes as an array next to the name and mobile map; the loading dialog is
        // closed in both callbacks.
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
            .applyAssignHouse(map, selectedIds.toTypedArray())
            .subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : BaseObserver<String>() {
                override fun onSuccess(t: String?) {
                    dismissDialog(loadingDialog!!)
                    EventBus.getDefault().post(RefreshClueApplyStatus())
                    setResult(RESULT_OK, Intent())
                    finish()

                }

                override fun onFailure(t: CommonResp<String>?) {
                    ToastUtil.show(t?.msg)
                    dismissDialog(loadingDialog!!)
                }
            })
    }

    /**
     * Skips the dismiss if the activity is already destroyed, because the network callback may
     * arrive after finish.
     */
    private fun dismissDialog(dialog: Dialog) {
        if (this.isDestroyed.not()) {
            LoadingDialogUtil.dismissDialogSafely(dialog, this)
        }
    }

    /**
     * Inserting at index 0 keeps "all" as the first row of each right list, which itemListener
     * relies on.
     */
    private fun addAllOptions(rootArea: AreaDataEntity) {
        rootArea.sub!!.forEach {
            val all = createAllOption(it)
            it.sub?.add(0, all)
        }
    }

    /**
     * Takes the parent district's id, so choosing "all" submits that district's id; isAll marks it
     * for itemListener.
     */
    private fun createAllOption(area: AreaDataEntity): AreaDataEntity {
        return AreaDataEntity().apply {
            name = "全${area.name}"
            isAll = true
            id = area.id
        }
    }

    private fun showPopup() {
        showSubAreas()
        popupDialog.setCancelable(false)
        popupDialog.show()
    }

    /**
     * Makes the dialog full width and places it at the bottom of the screen.
     */
    private fun setupDialog(dialog: Dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_choice_location)
        val window = dialog.window!!
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.flags = layoutParams.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.attributes = layoutParams
    }

    /**
     * Requests the area tree for the current city id and keeps only the first element.
     */
    private fun loadAreas() {
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
            .getCityAreaList(CityUtil.getCurrentCityId())
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : BaseObserver<List<AreaDataEntity>>() {
                override fun onSuccess(list: List<AreaDataEntity>?) {
                    // An empty or null result leaves rootArea null, so tvArea keeps ignoring taps.
                    if (list.isNullOrEmpty()) return
                    val rootArea = list[0]
                    if (rootArea != null && rootArea.sub != null && rootArea.sub!!.size > 0) {
                        // Removes the first child with this fixed id and breaks straight away, so
                        // the loop never continues over the changed list.
                        for ((index, value) in rootArea.sub!!.withIndex()) {
                            if (value.id == "11000") {
                                rootArea.sub!!.removeAt(index)
                                break
                            }
                        }
                        // Stored only after the filter, so the dialog never shows the removed
                        // child.
                        this@CustomerConventionEditActivity.rootArea = rootArea
                        restoreSelection(false)
                    } else {
                        return
                    }
                }

                override fun onFailure(resp: CommonResp<List<AreaDataEntity>>?) {
                    ToastUtil.show(resp?.msg)
                }
            })
    }

    /**
     * In AREA mode the left list is refilled with the districts; a null rootArea gives the adapter
     * null data.
     */
    private fun showSubAreas() {
        if (selectMode == AreaType.AREA) {
            leftAdapter.setNewData(rootArea?.sub)
        }
    }
}
