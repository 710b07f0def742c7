/*
 * Lets the user pick a demand-push city and up to five business circles in it, then submit them as
 * an agent area application and move on to payment. The activity loads the city list on start and
 * selects the city whose name matches the current located city, or else the first one. It passes
 * that city's id to the nested bottom dialog, which fetches and caches the city's areas. The
 * dialog holds the live set of picked circles. Submitting reads that set, calls applyAgentArea
 * with the city id and the comma-joined circle ids, and opens PayActivity with the returned order
 * id. The activity and the dialog share one MainScope, so cancelling it in onDestroy stops every
 * request launched from either.
 */
package com.velnono.tourists.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.ActivitySubmitAnApplicationBinding
import app.binding3.DialogChoiceLocationBinding
import app.common.CityUtil
import app.common.LoadingDialogUtil
import app.common.StatusBarUtil
import app.common.awaitCommonResp
import app.ui.common.LoadingViewHelper
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import api.ApiConfig
import network.TouristsApi
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R
import com.velnono.tourists.adapter.EditLocationLeftAdapter
import com.velnono.tourists.adapter.EditLocationRightAdapter
import com.velnono.tourists.entity.AgentDemandPushAreaResp
import com.velnono.tourists.entity.ApplyAgentAreaResp
import com.velnono.tourists.entity.DemandPushCityResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SubmitAnApplicationActivity : AppCompatActivity(), View.OnClickListener,
    ViewFinder by ViewBinderImpl() {
    private lateinit var binding: ActivitySubmitAnApplicationBinding

    /** 当前选中的商圈 */
    private var demandAreas: List<AgentDemandPushAreaResp>? = null

    /** 需求推送城市列表 */
    private var cities: List<DemandPushCityResp>? = null

    /** 当前选中的 需求推送城市 */
    private var selectedCity: DemandPushCityResp? = null //当前城市

    /** RequestCode */
    private val requestCode = 1

    /** 数据加载进度帮助类 */
    private val progressHelper = LoadingViewHelper()

    /** CoroutineScope */
    private val scope = MainScope()

    /** 区域选择弹窗 */
    private val areaDialog by lazy { AreaSelectorDialog(this,scope) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 布局
        binding = ActivitySubmitAnApplicationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 沉浸式状态栏
        BltStatusBarManager(this).apply {
            // 状态栏高度
            setStatusBarPadding(binding.toolbar)
            // 字体颜色
            setDarkStatusBarIcons(this@SubmitAnApplicationActivity)
        }

        // 初始化加载进度帮助类
        progressHelper.attachLoadingView(binding.flContainer) { loadCities() }

        // 显示定位城市
        binding.cityText.text = CityUtil.getCurrentCityName()
        // 城市点击
        binding.cityFrame.setOnClickListener(this)
        // 商圈点击
        binding.areasFrame.setOnClickListener(this)
        // 提交申请点击
        binding.submitButton.setOnClickListener(this)

        // Receives the picked circles in the order they were ticked, because the dialog's set is a
        // LinkedHashSet. The joined names only label the row; submission reads the dialog's set
        // directly.
        areaDialog.onConfirm = {
            // 选中的商圈赋值
            demandAreas = it
            // 商圈显示
            binding.areasText.text = it.joinToString("、") { item -> item.name.toString() }

            // 关闭弹窗
            areaDialog.dismiss()
        }

        // 加载需求推送城市
        loadCities()
    }

    override fun onDestroy() {
        // Cancelling the scope stops city, area and apply requests still in flight, so none of
        // them resumes and touches views of a destroyed activity or dialog.
        scope.cancel()
        super.onDestroy()
    }

    /**
     * 加载需求推送城市
     */
    private fun loadCities() {
        // This function is also the callback passed to progressHelper.attachLoadingView in
        // onCreate, so the loading view can run it again.
        scope.launch {
            progressHelper.showLoading()
            val resp = awaitCommonResp(
                ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
                    .getAgentDemandPushCities()
            )
            if (resp.code == 0) {
                // 加载成功
                progressHelper.showContent()

                cities = resp.result
                val currentCityName = CityUtil.getCurrentCityName()
                // Prefers the city whose name equals the located city name and falls back to the
                // first entry. For example, a located name that is not in the list picks the first
                // city, and a null or empty result leaves no city selected.
                val city = cities?.firstOrNull { it.name == currentCityName }
                    ?: cities?.firstOrNull()
                if (city != null) {
                    selectCity(city)
                }
            } else {
                progressHelper.showError()
            }
        }
    }

    /**
     * 选择城市
     *
     * @param city 城市
     */
    fun selectCity(city: DemandPushCityResp){
        // The area label is blanked only when the id actually changes, so choosing the same city
        // again keeps the confirmed circle names on screen.
        if (selectedCity?.id != city.id) binding.areasText.text = null
        this.selectedCity = city
        binding.cityText.text = city.name
        // Switches the dialog to this city, which clears the circles picked for another city and
        // loads its areas if needed.
        areaDialog.selectCity(city.id.orEmpty())
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the PayActivity launch uses this request code. Its result code is passed on to
        // whoever started this screen, which then closes whatever the payment outcome was.
        if (requestCode == this.requestCode) {
            setResult(resultCode)
            finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // 商圈
            R.id.flAreas -> {
                areaDialog.show()
                // Showing the dialog first creates its views. selectCity returns early when the id
                // is unchanged, so this call only acts if the dialog holds a different city id.
                if (selectedCity != null) {
                    areaDialog.selectCity(selectedCity?.id.orEmpty())
                }
            }
            // 城市
            R.id.flCity -> {
                val dialog = BltBottomChoiceDialog().apply {
                    setTitle("选择城市")
                    setItems(cities?.map { city -> city.name })
                    setOnChoiceListener { _, i ->
                        close()
                        // The index maps back into cities because the choice items were built from
                        // the same list in the same order.
                        this@SubmitAnApplicationActivity.cities?.get(i)?.let {
                            selectCity(it)
                        }
                    }
                }

                dialog.show(supportFragmentManager)
            }
            // 提交申请
            R.id.tvSubmit -> submitApplication()
        }
    }

    /**
     *  提交申请
     */
    private fun submitApplication() {
        // Reads the dialog's live set, so circles that were ticked but not yet confirmed are
        // included too.
        val areas = areaDialog.selectedAreas
        if (areas.isEmpty()) {
            ToastUtil.show("请选择区域")
            return
        }

        // 区域 id
        val areaIds = StringBuilder().apply {
            // Each id is followed by a comma and the last comma is cut off. For example, ids 12
            // and 15 give "12,15,", then "12,15". The empty check above keeps length - 1 from
            // being -1.
            areas.forEach { area -> append(area.id).append(',') }
        }.run { substring(0, length - 1) }

        scope.launch {
            // 显示加载弹窗
            val loading = LoadingDialogUtil.createLoadingDialog(this@SubmitAnApplicationActivity)
            loading.show()
            val resp = awaitCommonResp(
                ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
                    .applyAgentArea(selectedCity?.id.orEmpty(), areaIds)
            )
            // The loading dialog is dismissed before the code check, so it closes on both success
            // and failure.
            loading.dismiss()
            if (resp.code == 0) {
                // 跳转支付
                val intent = Intent(this@SubmitAnApplicationActivity, PayActivity::class.java)
                val payResp = resp.result
                intent.putExtra("orderId", payResp?.orderId)
                // If result is null, the orderId extra is null. The pay screen's outcome comes
                // back through onActivityResult.
                startActivityForResult(intent, requestCode)
            } else {
                ToastUtil.show(resp.msg)
            }
        }
    }

    /**
     * 区域选择弹窗
     */
    private class AreaSelectorDialog(
        context: Context,
        private val scope: CoroutineScope
    ) : Dialog(context, R.style.BottomSheetDialogFx), View.OnClickListener {

        /** 视图绑定 */
        private lateinit var binding: DialogChoiceLocationBinding

        /** 左侧（大圈）适配器 */
        private val leftAdapter = EditLocationLeftAdapter()

        /** 右侧（小圈）适配器 */
        private val rightAdapter = EditLocationRightAdapter()

        /** 选中的小圈 */
        private val selectedCircles: MutableSet<AgentDemandPushAreaResp> = LinkedHashSet()

        /** 已选中的商圈 */
        val selectedAreas: Set<AgentDemandPushAreaResp> = selectedCircles

        /** 选中的大圈 */
        private var selectedArea: AgentDemandPushAreaResp? = null

        /** 各城市的大圈数据 */
        private val areasByCity: MutableMap<String, List<AgentDemandPushAreaResp>> = LinkedHashMap()

        /** 正在加载商圈的城市 id */
        private val loadingCityIds: MutableSet<String> = LinkedHashSet()

        /** 选中的城市 id */
        private var selectedCityId: String? = null

        /** 确定回调 */
        var onConfirm: ((List<AgentDemandPushAreaResp>) -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            // The no-title feature has to be requested before the content view is set, which
            // happens later in this method.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            super.onCreate(savedInstanceState)

            // 视图
            binding = DialogChoiceLocationBinding.inflate(layoutInflater)

            // The wrapper fills the window and pins the sheet to the bottom. Taps that land on the
            // wrapper outside the sheet dismiss the dialog.
            FrameLayout(context).let {
                // 视图绑定
                it.addView(binding.root, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.BOTTOM
                })

                it.contentDescription = "关闭选择区域弹窗"
                // 外部点击关闭
                it.setOnClickListener {
                    dismiss()
                }

                setContentView(it)
            }

            // 窗口样式
            StatusBarUtil.applyDialogWindowStyle(window)

            // 默认选中区域
            binding.rbArea.isChecked = true

            // 视图绑定
            binding.rvMiddle.adapter = leftAdapter
            binding.rvRight.adapter = rightAdapter

            // 点击事件
            binding.tvClear.setOnClickListener(this)
            binding.tvConfirm.setOnClickListener(this)

            // 选中大圈切换右侧小圈
            leftAdapter.setOnItemClickListener { _, _, i ->
                val area = leftAdapter.getItem(i)
                // Tapping the area that is already selected does nothing. Otherwise the check flag
                // moves from the old area object to the new one, the list is rebound from its own
                // data so both rows redraw, and the right list shows the new area's circles.
                if (selectedArea != area) {
                    // 取消老的选择
                    selectedArea?.isChecked = false

                    area?.isChecked = true

                    // 选中新区域
                    selectedArea = area
                    leftAdapter.setNewData(leftAdapter.data)

                    rightAdapter.setNewData(area?.circles)
                }
            }

            // 选择商圈点击
            rightAdapter.setOnItemClickListener { _, _, i ->
                // 点击项
                val circle = rightAdapter.getItem(i) ?: return@setOnItemClickListener

                // The check state lives on the circle objects themselves, so it survives switching
                // between areas. A tap toggles membership; once five circles are held, a further
                // pick shows a toast and returns before refreshing.
                if (selectedCircles.contains(circle)) {
                    circle.isChecked = false
                    selectedCircles.remove(circle)
                } else {
                    if (selectedCircles.size < MAX_SELECTED_AREAS) {
                        circle.isChecked = true
                        selectedCircles.add(circle)
                    } else {
                        ToastUtil.show("最多只能选择${MAX_SELECTED_AREAS}个区域")
                        return@setOnItemClickListener
                    }
                }

                rightAdapter.notifyDataSetChanged()
            }
        }

        override fun onClick(v: View) {
            when (v.id) {
                // 关闭
                R.id.tv_clear -> {
                    dismiss()
                }
                // 确定
                R.id.tv_confirm -> {
                    // 确定回调
                    onConfirm?.invoke(selectedAreas.toList())
                    dismiss()
                }
            }
        }

        /**
         * 清空选择
         */
        private fun clearSelection() {
            selectedCircles.forEach { it.isChecked = false }
            selectedArea?.isChecked = false
            selectedCircles.clear()

            leftAdapter.notifyDataSetChanged()
            rightAdapter.notifyDataSetChanged()

            (binding.rvMiddle.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
            (binding.rvRight.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
        }

        fun selectCity(cityId: String) {
            // The same id returns at once, which keeps the current selection and starts no reload.
            if (selectedCityId == cityId) {
                return
            }

            // 切换城市
            selectedCityId = cityId
            // Shows the areas cached for the new city, if any. The right list is reset because no
            // area is selected any more.
            leftAdapter.setNewData(areasByCity[cityId])
            rightAdapter.setNewData(null)
            selectedArea?.isChecked = false
            selectedArea = null
            // 清空之前选中的商圈
            selectedCircles.forEach { it.isChecked = false }
            selectedCircles.clear()

            ensureAreasLoaded(cityId)
        }

        fun ensureAreasLoaded(cityId: String) {
            // 加载商圈
            if (!loadingCityIds.contains(cityId) && areasByCity[cityId].isNullOrEmpty()) {
                loadAreas(cityId)
            }
        }

        /**
         * 加载城市的商圈数据
         *
         * @param cityId 城市 id
         */
        private fun loadAreas(cityId: String) {
            // An empty id, which orEmpty produces for a city without an id, never triggers a
            // request.
            if (cityId.isEmpty()) {
                return
            }

            scope.launch {
                // The id is marked before the request and unmarked after it, whether the request
                // succeeded or failed. A failed city can then be fetched again by a later
                // ensureAreasLoaded call.
                loadingCityIds.add(cityId)
                val resp = awaitCommonResp(
                    ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
                        .getAgentDemandPushAreas(cityId)
                )
                loadingCityIds.remove(cityId)
                if (resp.code == 0) {
                    val areas = resp.result?.toMutableList() ?: mutableListOf()

                    // Results are cached for any city but shown only if the user has not switched
                    // to another city while the request ran.
                    if (selectedCityId == cityId) {
                        leftAdapter.setNewData(areas)
                    }

                    areasByCity[cityId] = areas
                } else {
                    ToastUtil.show(resp.msg)
                }
            }
        }

        companion object {
            /** 最大选择数量 */
            private const val MAX_SELECTED_AREAS = 5
        }
    }
}
