/*
 * Lets the user choose the business districts they grab orders in. It shows the saved districts as
 * removable labels, loads the current city's area tree into a bottom dialog, and submits the
 * chosen ids. fetchAreaList seeds selectIDS and the labels from the server, and its callback
 * starts loadAreaData, whose tree becomes mDialogParent and is checked against selectIDS by
 * restoreSelection. In the dialog, tapping a district fills the right column, and taps there build
 * selectAreaBean; confirm turns that list into labels and a new selectIDS. Deleting a label trims
 * both lists, and the edit button sends selectIDS joined by commas.
 */
package com.velnono.tourists.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.greenrobot.eventbus.EventBus

import app.clues.AreaType
import app.common.CityUtil
import app.common.StringUtils2
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseListObserver
import app.ui.request.BaseObserver
import app.ui.request.LoadingObserver

import api.ApiConfig
import network.TouristsApi

import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.velnono.base.adapter.EditLocationLeftAdapter
import com.velnono.base.adapter.EditLocationRightAdapter
import com.velnono.base.entity.AreaDataEntity
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.CommonResp
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R
import com.velnono.tourists.adapter.BusinessDistrictLabelAdapter
import com.velnono.tourists.entity.AreaInfoBean
import com.noober.background.BackgroundLibrary
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_set_grob_clue_business_district.*

//设置抢单商圈
class SetGrobClueBusinessDistricActivity : RxAppCompatActivity(),
    BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener,
    BaseQuickAdapter.OnItemClickListener {
    // Root of the dialog's tree: the first entry of the city area list, with one child removed and
    // an "all" option put first in each district. It stays null until loadAreaData succeeds, and
    // onClick won't open the dialog before then.
    private var mDialogParent: AreaDataEntity? = null
    var businessDistrictAdapter = BusinessDistrictLabelAdapter()

    // Every selection branch below acts only when this is AREA.
    private var isSelectType = AreaType.AREA
    // Middle column of the dialog, holding the districts of mDialogParent; its taps go to
    // onItemClick.
    private val mDiDiLeftAdapter: EditLocationLeftAdapter by lazy {
        EditLocationLeftAdapter()
    }
    // Right column, holding the children of the tapped district with the "all" option first; its
    // taps go to itemClickListener.
    private val mDiDiRightAdapter: EditLocationRightAdapter by lazy {
        EditLocationRightAdapter()
    }
    // Built on first use in setupDialog, which gives it its layout; every findViewById on it
    // depends on that having run.
    private val mDialog: Dialog by lazy {
        Dialog(
            this,
            R.style.CustomDialog
        )
    }

    // Picks made in the dialog that confirmSelection has not yet applied. While an "all" option is
    // in it, it holds nothing else.
    private val selectAreaBean = ArrayList<AreaDataEntity>()
    // Ids to submit. They are seeded from the saved list, rebuilt by confirmSelection and trimmed
    // when a label is deleted, and restoreSelection checks tree items against them.
    private val selectIDS = ArrayList<String>()
    private var selectName = ""
    // Labels built by fetchAreaList and confirmSelection, one per saved or confirmed pick.
    var businessDistricts: MutableList<AreaInfoBean.BusinessDistrict> = ArrayList()

    // Shows loading and error states over cl_container for the saved-list request.
    private val layoutLoader = LoadingViewHelper()
    private var currentStage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, so the library is in place when the
        // layout is inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_grob_clue_business_district)
        // The request started here answers through the main thread, so its callbacks can't run
        // until onCreate, and setupDialog with it, has finished.
        initView()
        setupDialog()
    }

    private fun initView() {
        val mStatusBarManager = BltStatusBarManager(this)
        mStatusBarManager.setStatusBarPadding(tool_bar)
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)

        // The lambda is the retry action, which requests the saved list again.
        layoutLoader.attachLoadingView(cl_container) {
            fetchAreaList()
        }

        cl_choice_area.setOnClickListener(this)
        tv_confirm_edit.setOnClickListener(this)
        // Wraps labels left to right onto new rows as the width runs out.
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        rv_label_business_district.layoutManager = layoutManager
        // Labels handle only child clicks; onItemChildClick acts on the view_del child.
        businessDistrictAdapter.onItemChildClickListener = this
        businessDistrictAdapter.bindToRecyclerView(rv_label_business_district)

        isSelectType = AreaType.AREA
        fetchAreaList()
    }

    private fun setupDialog() {
        // Gives the dialog its content view; the findViewById calls below return null without it.
        configureDialog(mDialog)
        mDialog.findViewById<RadioGroup>(R.id.rg_area_select).apply {
            check(R.id.rb_area)
            setOnCheckedChangeListener(onRadioChanged)
        }

        bindDialogAdapters()
        // Weight 1 to the middle list and 0 to the right one until a district is tapped.
        setColumnWeights(1f, 0f) // 默认显示第一列

        mDialog.findViewById<TextView>(R.id.tv_clear).setOnClickListener {
            clearSelection()
        }

        mDialog.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            confirmSelection()
        }
    }

    private fun configureDialog(dialog: Dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_choice_location)
        dialog.window!!.apply {
            val params = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
                // The bitwise and keeps only the dim-behind bit of the existing flags and clears
                // every other flag.
                flags = flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
            attributes = params
        }
    }

    private fun bindDialogAdapters() {
        mDialog.findViewById<RecyclerView>(R.id.rv_middle).apply {
            mDiDiLeftAdapter.bindToRecyclerView(this)
            // The activity itself is the listener, so district taps reach onItemClick.
            mDiDiLeftAdapter.onItemClickListener = this@SetGrobClueBusinessDistricActivity
        }

        mDialog.findViewById<RecyclerView>(R.id.rv_right).apply {
            mDiDiRightAdapter.bindToRecyclerView(this)
            mDiDiRightAdapter.onItemClickListener = itemClickListener
        }
    }

    val onRadioChanged = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        if (checkedId == R.id.rb_area && isSelectType != AreaType.AREA) {
            // Acts only when switching back to the area tab from another type: it returns to one
            // column and reloads the districts.
            isSelectType = AreaType.AREA
            setColumnWeights(1f, 0f)
            refreshLeftList()
        }
    }

    private fun refreshLeftList() {
        if (isSelectType == AreaType.AREA) {
            mDiDiLeftAdapter.setNewData(mDialogParent?.sub)
        }
    }

    private fun restoreSelection() {
        // Nothing can be restored before the tree is loaded.
        if (mDialogParent?.sub != null) {
            mDialogParent?.sub!!.forEachIndexed { secondIndex, secondLevel ->
                secondLevel.sub?.forEachIndexed { thirdIndex, thirdLevel ->
                    if (selectIDS.contains(thirdLevel.id?:"")){
                        if (mDialogParent?.sub != null) {
                            // Checks the tree item itself, the same object as thirdLevel, and
                            // records it as picked. The "all" option carries its district's id, so
                            // a district id in selectIDS matches that option as well.
                            mDialogParent?.sub!![secondIndex].sub?.get(thirdIndex)?.checked = true
                            selectAreaBean.add(thirdLevel)
                        }
                    }
                }
            }

            mDiDiLeftAdapter.notifyDataSetChanged()
        }
    }

    // Handles taps in the right column. Picking "all" and picking single areas exclude each other,
    // and the tapped item's checked flag is flipped last in both cases.
    private val itemClickListener = BaseQuickAdapter.OnItemClickListener { adapter1, view, position ->
        val currentItem = adapter1.data[position] as AreaDataEntity

        // uncheckSubAreas also unchecks this item, so the flip at the end always leaves a tapped
        // "all" option checked, even when it was already checked.
        if (currentItem.all == true) {
            if (isSelectType == AreaType.AREA) {
                // 当点击第3级的"全部"时，取消第2级中其他选项的勾选
                uncheckSubAreas()
                // The selection then holds only this option, dropping picks made in any district.
                selectAreaBean.clear()
                selectAreaBean.add(currentItem)
            }


        }else{
            if (isSelectType == AreaType.AREA) {
                // 因为选了全部，这里需要取消其他input
                val allIndex = selectAreaBean.indexOfFirst { it.all == true }
                if (allIndex >= 0) {
                    // The removed entry is the "all" option that was ticked, whichever district it
                    // belongs to.
                    val allItem = selectAreaBean.removeAt(allIndex)
                    allItem.checked = false
                }

                // checked must be non-null here, and it still holds the state from before this
                // tap, so true means the tap deselects the item.
                if (currentItem.checked!!) {
                    val index = selectAreaBean.indexOf(currentItem)
                    if (index >= 0) {
                        selectAreaBean.removeAt(index)
                    }
                }else{
                    selectAreaBean.add(currentItem)
                }

            }
        }

        // 更新点击项选中状态
        currentItem.checked = !currentItem.checked!!
        // The whole right list is refreshed, because an "all" tap can change other rows too.
        adapter1.notifyDataSetChanged()
    }


    // Clears the checked flag of every child in every district, "all" options included. It needs
    // mDialogParent loaded, which holds because the dialog opens only after that.
    private fun uncheckSubAreas() {
        mDialogParent?.sub!!.forEach { secondLevel ->
            secondLevel.sub?.forEach { thirdLevel ->
                 thirdLevel.checked = false
            }
        }
    }

    // Drops unconfirmed picks. After everything is cleared, restoreSelection checks again the
    // items whose ids are in selectIDS, so the dialog returns to the last confirmed or saved state
    // before it closes. After an "all" confirm, selectIDS holds the children's ids, so those
    // children come back checked one by one.
    private fun clearSelection() {
        selectAreaBean.clear()

        uncheckSubAreas()

        restoreSelection() // 注意这里可能需要更新选中状态
        mDiDiLeftAdapter.notifyDataSetChanged()
        mDiDiRightAdapter.notifyDataSetChanged()
        if (mDialog.isShowing) mDialog.dismiss()

    }

    // Rebuilds the labels and ids from selectAreaBean. For example, "all" in district D whose list
    // is [all, A, B] adds one label with D's id and ids A and B. Plain picks A and B add two
    // labels and the ids A and B.
    private fun confirmSelection() {
        if (isSelectType == AreaType.AREA) {
            businessDistricts.clear()
            selectIDS.clear()

            selectAreaBean.forEach { area ->

                // 处理选择的是合并选项的情况，此时需要把该选项下的所有子集id都放入请求参数
                if (area.all != null && area.all == true && area.sub != null){
                    // id and name must be non-null, or the !! throws.
                    businessDistricts.add(AreaInfoBean.BusinessDistrict(area.id!!,area.name!!))

                    area.sub!!.forEach { subArea ->
                        if (subArea.all != true) selectIDS.add(subArea.id?:"")
                    }
                }else{
                    businessDistricts.add(AreaInfoBean.BusinessDistrict(area.id!!,area.name!!))

                    selectIDS.add(area.id?:"")
                }

            }
        }
        // With no labels, the list is emptied and the empty tip takes its place.
        if (!StringUtils2.isNotEmptyList(businessDistricts)) {
            businessDistrictAdapter.setNewData(null)
            rv_label_business_district.visibility = View.GONE
            tv_empty_tip.visibility = View.VISIBLE
        } else {
            businessDistrictAdapter.setNewData(businessDistricts)
            rv_label_business_district.visibility = View.VISIBLE
            tv_empty_tip.visibility = View.GONE
        }
        mDialog.dismiss()
    }

    private fun showSelectionDialog() {
        refreshLeftList() // 重新加载数据
        // The dialog closes only through its clear and confirm buttons.
        mDialog.setCancelable(false)
        mDialog.show()
    }

    // Replaces each list's layout params with LinearLayout ones that keep width and height and set
    // a weight, so the lists share spare row width in that ratio. (1, 0) gives all of it to the
    // middle list, and (2, 2) splits it evenly.
    private fun setColumnWeights(left: Float, right: Float) {
        mDialog.findViewById<RecyclerView>(R.id.rv_middle).apply {
            layoutParams = LinearLayout.LayoutParams(
                layoutParams.width,
                layoutParams.height,
                left
            )
        }

        mDialog.findViewById<RecyclerView>(R.id.rv_right).apply {
            layoutParams = LinearLayout.LayoutParams(
                layoutParams.width,
                layoutParams.height,
                right
            )
        }
    }

    // When the tapped district has children, shows them on the right, checks only this district
    // and switches to two equal columns. When it has none, it shows a toast and changes nothing.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter?.data?.get(position) as AreaDataEntity
        selectName = "${item.name}"
        // A null child list counts as zero.
        if ((item.sub?.size ?: 0) <= 0) {
            ToastUtil.showToast("暂无数据")
        } else {
            mDiDiRightAdapter.setNewData(item.sub)

            mDiDiLeftAdapter.data.forEachIndexed { index, dataEntity ->
                dataEntity.checked = (index == position)
            }
            mDiDiLeftAdapter.notifyDataSetChanged()
            setColumnWeights(2f, 2f)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_choice_area -> {
                // Until loadAreaData has finished, taps on the area picker do nothing.
                if (mDialogParent != null) {
                    showSelectionDialog()
                }
            }

            R.id.tv_confirm_edit -> {
                submitSelection()
            }
        }
    }

    private fun submitSelection() {
        // Nothing is sent when no id is selected.
        if (selectIDS.isEmpty()) {
            ToastUtil.showToast("您需要至少选中一个商圈")
            return
        }

        // Example: ["3","5"] builds "3,5,", and cutting the last character gives "3,5".
        var ids = ""

        if (StringUtils2.isNotEmptyList(selectIDS)) {
            selectIDS.forEach {
                ids += "$it,"
            }
            if (StringUtils2.isNotEmptyText(ids)) {
                ids = ids.substring(0, ids.length - 1)
            }
        }

        // bindToLifecycle disposes the call if the activity is destroyed first.
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).editRobAreaList(ids)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(SubmitObserver())

    }

    // On success it runs super.onSuccess, posts a refresh event, reports RESULT_OK to the caller
    // and closes the screen.
    inner class SubmitObserver : LoadingObserver<String>(this@SetGrobClueBusinessDistricActivity) {
        override fun onSuccess(data: String?) {
            super.onSuccess(data)
            EventBus.getDefault().post(CommonBean("refesh_data", "1"))
            setResult(Activity.RESULT_OK)
            ToastUtil.showSuccess("修改成功")
            finish()
        }
    }

    // The callback starts loadAreaData before seeding selectIDS. That works because loadAreaData's
    // result is delivered through the main thread only after this callback returns, so
    // restoreSelection sees the seeded ids.
    private fun fetchAreaList() {
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).getRobAreaList()
            .subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.compose(bindToLifecycle())
            ?.subscribe(object : BaseListObserver<AreaInfoBean>(layoutLoader) {
                override fun onSuccess(data: AreaInfoBean?) {
                    super.onSuccess(data)

                    loadAreaData()

                    if (StringUtils2.isNotEmptyList(data?.area_list)) {

                        data?.area_list?.forEach {
                            // area_id and area_name must be non-null, or the !! throws.
                            businessDistricts.add(AreaInfoBean.BusinessDistrict(it.area_id!!,it.area_name!!))

                            selectIDS.add(it.area_id)
                        }


                        businessDistrictAdapter.setNewData(data?.area_list)
                        rv_label_business_district.visibility = View.VISIBLE
                        tv_empty_tip.visibility = View.GONE
                    } else {
                        tv_empty_tip.visibility = View.VISIBLE
                        rv_label_business_district.visibility = View.GONE
                    }
                }
            })

    }

    // Loads the current city's area tree and builds the dialog data from its first entry. Failures
    // are ignored, which leaves mDialogParent null and keeps the dialog closed.
    private fun loadAreaData() {
        ApiConfig.getClientRetrofit()
            .create(TouristsApi::class.java)
            .getCityAreaList(CityUtil.getCurrentCityId())?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.compose(bindToLifecycle())
            ?.subscribe(object : BaseObserver<List<AreaDataEntity>>() {

                override fun onSuccess(data: List<AreaDataEntity>?) {
                    data?.let {
                        val item = it.firstOrNull()
                        item.let { item1 ->
                            if (item1 != null && item1.sub != null && item1.sub!!.size > 0) {
                                // 移除 id 为 11000 的第一个区域
                                var index = 0
                                // The break stops the loop right after the removal, so the list is
                                // never iterated after it changes.
                                for (item2 in item1.sub!!) {
                                    if (item2.id == "11000"){
                                        item1.sub?.removeAt(index)
                                        break
                                    }
                                    index++
                                }
                                // Runs after the removal and before mDialogParent is set, so the
                                // dialog only ever sees the finished tree.
                                addAllOptions(item1)

                                mDialogParent = item1
                                // Checks the saved ids in the new tree and fills selectAreaBean
                                // from them.
                                restoreSelection()
                            }
                        }
                    }
                }

                override fun onFailure(
                    resp: CommonResp<List<AreaDataEntity>>?
                ) {
                }
            })
    }

    // Puts an "all" option first in each district's children. Districts whose child list is null
    // get none.
    private fun addAllOptions(items: AreaDataEntity) {

        items.sub!!.forEach { area ->
            val allOption = createAllOption(area)
            area.sub?.add(0, allOption)
        }
    }

    private fun createAllOption(items: AreaDataEntity): AreaDataEntity {
        // Example: district "X" with id "7" yields an option named "全X" with id "7", marked all.
        return AreaDataEntity().apply {
            this.name = "全${items.name}"
            this.all = true
            this.id = items.id
            // This is the same list object as the district's own sub, not a copy, so after
            // addAllOptions inserts this option at index 0, confirmSelection's id expansion meets
            // it too and skips it.
            this.sub = items.sub
        }
    }

    // Deleting a label removes its ids from selectIDS and unpicks the matching dialog entries. It
    // then removes the label and shows the empty tip once none are left.
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter?.getItem(position) as AreaInfoBean.BusinessDistrict
        if (view?.id == R.id.view_del){
            // 数据源中删除
            if (selectIDS.contains(item.area_id)){
                selectIDS.remove(item.area_id)
            }
            // 弹窗选中的地址也必须删除
            val it = selectAreaBean.iterator()
            while (it.hasNext()) {
                val areasBean = it.next()
                if (item.area_id == areasBean.id){
                    // confirmSelection stored this option's children's ids rather than its own, so
                    // those are removed here.
                    if (areasBean.all == true) {
                        areasBean.sub?.forEach { subArea -> selectIDS.remove(subArea.id ?: "") }
                    }
                    areasBean.checked = false
                    it.remove() // 这里使用迭代器自身的移除方法，而不是集合的移除方法，这样不会导致数组越界
                }
            }

            if (adapter != null) {
                adapter.remove(position)
            }
            adapter?.notifyItemChanged(position)

            // 判断是否删完了
            if ((adapter?.data?.size ?: 0) <= 0){
                rv_label_business_district.visibility = View.GONE
                tv_empty_tip.visibility = View.VISIBLE
            }
        }
    }

}
