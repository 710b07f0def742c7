/*
 * Collects a rent-wanted request (monthly rent, whole or shared rental, commission mode, areas or
 * subway stations, and an optional subdistrict) and passes it to the presenter as a query map.
 * onCreate sets the layout, reads intent extras through initData, wires clicks and asks the
 * presenter for tips. initData turns preset area or subway ids into "parent-child" labels with
 * GreenDao lookups on the IO dispatcher. The fields hireWay, rentType, rentRebate and the id
 * strings hold the form state that onClick validates and sends. The location dialog shares the
 * MainScope, which onDestroy cancels.
 */
package com.velnono.tourists.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CommonBean
import com.velnono.base.greendao.GreenDaoManager
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R
import com.velnono.tourists.dialog.CommissionChoiceDialog
import com.velnono.tourists.dialog.InquiryHouseDialog
import com.velnono.tourists.dialog.LocationSelectorDialog
import com.velnono.tourists.dialog.SubmitDemandSuccessDialog
import com.velnono.tourists.entity.InquiryHouseTipsInfo
import app.tourists.view.InquiryTipsView
import org.greenrobot.eventbus.EventBus
import kotlinx.android.synthetic.main.activity_inquiry_house.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvp.InquiryHousePresenter
import mvp.PairUtil
import router.NavigationHelper
import router.Router
import app.common.BundleUtil
import app.common.StringUtils2

/**
 * Acts as its own click listener and as the tips view the presenter reports to, through
 * showInquiryTips and onTipsRefresh.
 */
class InquiryHouseActivity : BaseMvpActivity<PairUtil>(), InquiryTipsView,
    View.OnClickListener {
    /**
     * "1" means whole rental and "2" means shared. Any other value, null included, counts as
     * unset: confirm rejects it and the label shows the placeholder.
     */
    private var hireWay: String? = null
    private var rentType = 0// 0 未设置  1 设置结佣  2 面议
    /**
     * Holds the name returned by CommissionChoiceDialog. It is kept after switching to negotiable,
     * but only sent when rentType is 1.
     */
    private var rentRebate: String? = null // 结佣比例
    private var subdistrictId: String? = null
    /**
     * areaIds and subwayIds come from the intent. The location listener clears them so that a
     * fresh pick replaces them.
     */
    private var areaIds: String? = null
    private var subwayIds: String? = null
    /**
     * Coroutines here run on the main thread, so they may touch views between their IO hops.
     */
    private val coroutineScope = MainScope()

    /**
     * The dialog is built on first access, either by the preselect in initData or by a tap on
     * tvArea. Nulling the intent ids makes confirm rely only on the dialog's current selection.
     */
    private val locationDialogLazy = lazy {
        LocationSelectorDialog(this, coroutineScope).apply {
            onSelectedListener = { names ->
                areaIds = null
                subwayIds = null
                tvArea.text = names
            }
        }
    }
    private val locationSelector get() = locationDialogLazy.value

    override fun getLayoutId(): Int {
        return R.layout.activity_inquiry_house
    }

    override fun onRequestFailed() {
    }

    override fun createPresenter(): InquiryHousePresenter {
        return InquiryHousePresenter(this)
    }

    /**
     * Posts an event so the publish list refreshes, then shows the success dialog. Its confirm
     * opens the demand page with selectIndex "1".
     */
    override fun onTipsRefresh() {

        // 刷新求租发布列表
        EventBus.getDefault().post(CommonBean("refresh_publish_inquiry_house", "1"))
        // 求租发布成功弹窗
        SubmitDemandSuccessDialog().run {
            setOnConfirmListener(object : SubmitDemandSuccessDialog.OnConfirmListener {
                override fun confirm() {
                    val bundle = Bundle().apply {
                        putString("selectIndex", "1")
                    }
                    NavigationHelper.openWithBundle(this@InquiryHouseActivity, "/OARRenterSourceModule/myDemand", bundle)
                }
            })
            show(supportFragmentManager, "submit_success")
        }
    }

    /**
     * When the intent carries both area ids and subway ids, area ids win and subway ids are
     * ignored for the label and the preselect.
     */
    override fun initData() {
        intent?.let {
            hireWay = it.getStringExtra("hire_way")
            areaIds = it.getStringExtra("area_ids")
            subwayIds = it.getStringExtra("subway_ids")
            coroutineScope.launch {
                // Local copies allow smart casts and keep the loop stable if the location listener
                // clears the fields mid-run.
                val areaIds = areaIds
                val subwayIds = subwayIds
                val builder = StringBuilder()
                if (!areaIds.isNullOrEmpty()) {
                    locationSelector.selectAreasByIds(areaIds)
                    // Empty segments are dropped, so "12,,15," yields ["12","15"].
                    val ids = areaIds.split(",").filter { id -> id.isNotEmpty() }
                    ids.forEach {
                        // Each id is looked up in turn, leaving the main thread for the query and
                        // resuming on it afterwards.
                        val area = withContext(Dispatchers.IO) {
                            GreenDaoManager.getInstance().obtainArea("id", it)
                        }
                        area?.let { a ->
                            val fAttr = withContext(Dispatchers.IO) {
                                GreenDaoManager.getInstance().obtainArea("id", a.fid)
                            }
                            // Each found id appends "parent-child、". A missing parent gives
                            // "-child", and an unknown id adds nothing.
                            builder.append(fAttr?.name ?: "").append("-").append(a.name).append("、")
                        }
                    }
                } else if (!subwayIds.isNullOrEmpty()) {
                    locationSelector.selectSubsByIds(subwayIds)
                    val ids = subwayIds.split(",").filter { id -> id.isNotEmpty() }
                    ids.forEach {
                        val sub = withContext(Dispatchers.IO) {
                            GreenDaoManager.getInstance().obtainSub("id", it)
                        }
                        sub?.let { s ->
                            val fAttr = withContext(Dispatchers.IO) {
                                GreenDaoManager.getInstance().obtainSub("id", s.fid)
                            }
                            builder.append(fAttr?.name ?: "").append("-").append(s.name).append("、")
                        }
                    }
                }
                // Drops the trailing separator: "A-B、C-D、" becomes "A-B、C-D". With no matches the
                // label is cleared.
                tvArea.text = if (builder.isNotEmpty()) {
                    builder.substring(0, builder.length - 1)
                } else {
                    ""
                }
            }
        }
    }

    override fun initView() {
        ivBack.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
        tvArea.setOnClickListener(this)
        tvHireWay.setOnClickListener(this)
        tvSetCommission.setOnClickListener(this)
        tvDiscussCommission.setOnClickListener(this)
        tvSubdistrict.setOnClickListener(this)
    }

    /**
     * Mirrors rentType onto the two commission buttons. Values other than 0, 1 and 2 leave both
     * buttons as they were.
     */
    fun updateCommissionButtons() {
        when (rentType) {
            1 -> {
                tvSetCommission.isSelected = true
                tvDiscussCommission.isSelected = false
            }
            2 -> {
                tvSetCommission.isSelected = false
                tvDiscussCommission.isSelected = true
            }
            0 -> {
                tvSetCommission.isSelected = false
                tvDiscussCommission.isSelected = false
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the subdistrict search started from tvSubdistrict. Every OK
        // result overwrites subdistrictId, falling back to "" when the extra is absent.
        if (resultCode == RESULT_OK && requestCode == 1) {
            val bundle: Bundle? = data?.extras
            subdistrictId = BundleUtil.getString(bundle, "subdistrict_id", "")
            val subdisName = BundleUtil.getString(bundle, "subdistrict_name", "")
            if (StringUtils2.isNotEmpty(subdistrictId)) {
                tvSubdistrict.text = subdisName
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                finish()
            }
            // Checks run in order: rent, hire way, commission mode, then location. The first
            // failure shows a toast and returns without submitting.
            R.id.tvConfirm -> {
                val money = etRent.text.toString() // 月租金
                if (money.isEmpty()) {
                    ToastUtil.show("租金不能为空")
                    return
                }
                if (hireWay != "1" && hireWay != "2") {
                    ToastUtil.show("请选择房源类型")
                    return
                }
                if (rentType == 0) {
                    ToastUtil.show("请选择结佣比例")
                    return
                }
                // Location passes if either the dialog has a selection or the intent supplied ids.
                if (locationSelector.selectedAreas.isEmpty() && locationSelector.selectedSubs.isEmpty() && areaIds.isNullOrEmpty() && subwayIds.isNullOrEmpty()) {
                    ToastUtil.show("请选择位置")
                    return
                }
                // LinkedHashMap keeps the keys in insertion order.
                val query = LinkedHashMap<String, Any>()
                if (!subdistrictId.isNullOrEmpty()) {
                    query["subdistrict_id"] = subdistrictId!!
                }
                // The rent is sent as the raw text entered, with no numeric parsing.
                query["month_rent"] = etRent.text.toString()
                query["hire_way"] = hireWay!!
                query["rent_type"] = rentType
                // With negotiable (2), no rebate is sent even if one was picked earlier.
                if (rentType == 1) { // 如果是结佣比例
                    rentRebate?.let {
                        query["rent_rebate"] = it
                    }
                }
                // Only one location key is sent, chosen in this order: dialog areas, dialog
                // subways, intent area ids, intent subway ids. For example, selected areas with
                // ids 3 and 7 give area_ids "3,7".
                val builder = StringBuilder()
                if (locationSelector.selectedAreas.size > 0) {
                    locationSelector.selectedAreas.forEach {
                        builder.append(it.id).append(",")
                    }
                    query["area_ids"] = builder.substring(0, builder.length - 1)
                } else if (locationSelector.selectedSubs.size > 0) {
                    locationSelector.selectedSubs.forEach {
                        builder.append(it.id).append(",")
                    }
                    query["subway_ids"] = builder.substring(0, builder.length - 1)
                } else if (!areaIds.isNullOrEmpty()) {
                    query["area_ids"] = areaIds!!
                } else if (!subwayIds.isNullOrEmpty()) {
                    query["subway_ids"] = subwayIds!!
                }
                presenter.submitInquiry(query)
            }
            R.id.tvArea -> {
                locationSelector.show()
            }
            R.id.tvHireWay -> {
                BltBottomChoiceDialog().run {
                    setChoiceTitle("请选择房源类型")
                    // Item 0 maps to hireWay "1" and item 1 to "2". The label is refreshed before
                    // the dialog closes.
                    setItems(listOf("整租", "合租"))
                    setOnItemClickListener {
                        _, i ->
                        when (i) {
                            0 -> {
                                hireWay = "1"
                            }
                            1 -> {
                                hireWay = "2"
                            }
                        }
                        updateHireWayText()
                        dismiss()
                    }
                    showDialog(supportFragmentManager)
                }

            }
            R.id.tvSetCommission -> {
                // 设置结佣比例
                CommissionChoiceDialog().run {
                    // rentType becomes 1 only on confirm. Cancelling keeps the previous mode and
                    // rebate.
                    setListener(object : CommissionChoiceDialog.CommissionChoiceListener {
                        override fun onConfirm(name: String) {
                            rentRebate = name
                            rentType = 1 // 设置结佣比例
                            updateCommissionButtons()
                        }

                        override fun onCancel() {

                        }
                    })
                    show(supportFragmentManager, "commission_scale")
                }
            }
            R.id.tvDiscussCommission -> {
                // Switching to negotiable does not need a dialog, because no rebate is sent in
                // this mode.
                rentType = 2 // 面议
                updateCommissionButtons()
            }
            R.id.tvSubdistrict -> {
                // Request code 1 is the one onActivityResult checks for.
                NavigationHelper.startForResult(this, "/OARHouseModule/subdistrictSearch", 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the synthetic view references are used. initData runs
        // before updateHireWayText so a hire_way from the intent is shown.
        setContentView(R.layout.activity_inquiry_house)
        BltStatusBarManager(this).setStatusBarPadding(clToolbar)
        BltStatusBarManager(this).setDarkStatusBarIcons(this)
        initData()
        initView()
        updateHireWayText()
        presenter.loadInquiryTips()
    }

    override fun onDestroy() {
        // Cancelling first stops pending lookups from writing to tvArea after the activity is
        // gone.
        coroutineScope.cancel()
        super.onDestroy()
    }

    /**
     * A chosen value shows in the dark color; unset shows the placeholder in the light color.
     */
    fun updateHireWayText() {
        when(hireWay) {
            "1" -> {
                tvHireWay.text = "整租"
                tvHireWay.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            }
            "2" -> {
                tvHireWay.text = "合租"
                tvHireWay.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            }
            else -> {
                tvHireWay.text = "请选择"
                tvHireWay.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            }
        }
    }

    /**
     * When limit_pop is present, a non-cancelable message replaces the tips. Its confirm opens
     * module_url if one is set, then closes the activity, so the form cannot be filled in.
     * Otherwise the regular tips dialog is shown.
     */
    override fun showInquiryTips(data: InquiryHouseTipsInfo) {
        if (data.limit_pop != null) {
            BltMessageDialog().run {
                setButtonMode(1)
                setDialogTitle("提示")
                setConfirmText("确定")
                setMessage(data.limit_pop!!.content)
                setCancelable(false)
                setOnConfirmClickListener {
                    _, _ ->
                    if (!data.limit_pop!!.module_url.isNullOrEmpty()) {
                        Router.getInstance().openUrl(this@InquiryHouseActivity, data.limit_pop!!.module_url)
                    }
                    dismiss()
                    finish()
                }
                showDialog(supportFragmentManager)
            }
        } else {
            InquiryHouseDialog.newInstance(data).show(supportFragmentManager, "tips")
        }
    }
}
