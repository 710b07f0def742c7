/*
 * Shows a bottom-anchored dialog where the user picks either several sub-areas under one parent
 * area, or a search radius around the current location. The middle list holds parent areas from
 * AreaFilter. Tapping one fills the right list with its sub-areas, and switching the radio group
 * swaps the right list to fixed distance options. The selection lives in selectedArea,
 * selectedAreas and distanceIndex, and setCheckedAreas can seed it before the dialog is shown;
 * onCreate then replays it once the areas are loaded. Confirming passes the chosen areas, null for
 * an unlimited distance, or a LocationResult from a one-shot location fix to onConfirm, asking for
 * location permission first when needed.
 */
package com.velnono.tourists.ui.clues

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocationClientOption
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.greendao.Area
import com.velnono.base.greendao.GreenDaoManager
import com.velnono.tourists.R
import app.area.filter.AreaFilter
import app.binding3.DialogChoiceLocationBinding
import app.common.LoadingDialogUtil
import app.common.StatusBarUtil
import app.renter.options.findActivityFromContext
import location.LocationClientFactory
import com.hjq.permissions.XXPermissions

/**
 * maxSelectedAreasCount caps how many sub-areas selectedAreas may hold; enableDistance only
 * decides whether the nearby radio button is visible.
 */
class AreaSelectorDialog(
    context: Context,
    private val cityId: String,
    private val maxSelectedAreasCount: Int = 5,
    private val enableDistance: Boolean = false,
) : Dialog(context, R.style.BottomSheetDialogFx), View.OnClickListener {

    private lateinit var binding: DialogChoiceLocationBinding
    private val areaAdapter = LeftAreaAdapter()
    private val subAreaAdapter = SubAreaAdapter()
    private val distanceAdapter = DistanceAdapter()
    /**
     * Parent area whose sub-areas are shown; setCheckedAreas may also park an area here before
     * onCreate has loaded the list, so onCreate can open it later.
     */
    private var selectedArea: Area? = null
    /**
     * Holds only sub-areas sharing one fid, because the sub-area click handler clears the set
     * whenever a sub-area from another parent is picked.
     */
    val selectedAreas: MutableSet<Area> = mutableSetOf()
    /**
     * Holds the chosen distance value itself, not a list position; it starts at -1, which equals
     * the unlimited entry, so that row shows as ticked by default.
     */
    var distanceIndex: Int = -1

    var onConfirm: ((List<Area>?, LocationResult?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        //requestWindowFeature会隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = DialogChoiceLocationBinding.inflate(layoutInflater)
        // The sheet sits at the bottom of a wrapper that fills the window, so a tap landing on the
        // wrapper outside the sheet closes the dialog.
        val containerLayout = FrameLayout(context).apply {
            addView(binding.root, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                gravity = Gravity.BOTTOM
            })

            // 设置无障碍标签
            contentDescription = "关闭选择区域弹窗"

            setOnClickListener {
                dismiss()
            }
        }
        setContentView(containerLayout)
        StatusBarUtil.setupStatusBar(window)
        // The trailing -1 is the unlimited entry; DistanceAdapter and onClick treat any value of
        // zero or less as unlimited.
        distanceAdapter.setNewData(listOf(500, 1000, 2000, 5000, -1))
        binding.rbNearby.visibility = if (enableDistance) View.VISIBLE else View.GONE
        binding.rbArea.isChecked = true
        binding.rvMiddle.adapter = areaAdapter
        binding.rvRight.adapter = subAreaAdapter
        binding.tvClear.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        // One RecyclerView serves both modes by swapping adapters; with the middle list gone, its
        // weight rises from 2 to 4 so it takes the freed width.
        binding.rgAreaSelect.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_nearby) {
                binding.rvMiddle.visibility = View.GONE
                binding.rvRight.adapter = distanceAdapter
                val layoutParams = binding.rvRight.layoutParams as LinearLayout.LayoutParams
                layoutParams.weight = 4f
                binding.rvRight.layoutParams = layoutParams
            } else {
                binding.rvMiddle.visibility = View.VISIBLE
                binding.rvRight.adapter = subAreaAdapter
                val layoutParams = binding.rvRight.layoutParams as LinearLayout.LayoutParams
                layoutParams.weight = 2f
                binding.rvRight.layoutParams = layoutParams
            }
        }
        this.areaAdapter.setOnItemClickListener { _, _, position ->
            selectAreaAt(position)
        }

        // Tapping a ticked sub-area unticks it; tapping an unticked one adds it, after the
        // cross-parent and count checks below.
        subAreaAdapter.setOnItemClickListener { _, _, position ->
            val item = subAreaAdapter.getItem(position) ?: return@setOnItemClickListener
            item.let { subArea ->
                if (selectedAreas.contains(subArea)) {
                    subArea.isChecked = false
                    selectedAreas.remove(subArea)
                } else {
                    // Picking a sub-area under a different parent drops the earlier picks, so the
                    // set never mixes parents.
                    if (selectedAreas.isNotEmpty() && selectedAreas.first().fid != subArea.fid) {
                        // 只允许选择一个区域内的商圈
                        selectedAreas.clear()
                    }
                    // With the default limit of 5 and five picks already made under the same
                    // parent, a sixth tap only shows the toast and leaves the set unchanged.
                    if (selectedAreas.size >= maxSelectedAreasCount) {
                        ToastUtil.show("最多只能选择${maxSelectedAreasCount}个区域")
                        return@setOnItemClickListener
                    }
                    subArea.isChecked = true
                    selectedAreas.add(subArea)
                }
            }
            // Rows draw their tick from set membership, so a full refresh is needed when the set
            // was cleared and other rows lose their tick.
            subAreaAdapter.notifyDataSetChanged()
        }

        distanceAdapter.setOnItemClickListener { _, _, position ->
            distanceIndex = distanceAdapter.getItem(position)!!
            distanceAdapter.notifyDataSetChanged()
        }

        loadAreas(cityId)
        // Replays a selection parked by setCheckedAreas. selectedArea is cleared first so the
        // inequality check in selectAreaAt passes for that same area.
        selectedArea?.let { theSelectedArea ->
            selectedArea = null
            val selectedIndex = areaAdapter.data.indexOf(theSelectedArea)
            if (selectedIndex > -1) {
                selectAreaAt(selectedIndex)
            }
        }
    }

    /**
     * Uses binding, so it may only be called after onCreate has run.
     */
    fun resetSelection() {
        for (subArea in selectedAreas) {
            subArea.isChecked = false
        }
        selectedArea?.isChecked = false
        selectedAreas.clear()
        areaAdapter.notifyDataSetChanged()
        subAreaAdapter.notifyDataSetChanged()
        (binding.rvMiddle.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
        (binding.rvRight.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
    }

    /**
     * Does nothing when the area at position is already the open one, so repeated taps keep the
     * sub-area list and its scroll position.
     */
    fun selectAreaAt(position: Int) {
        val item = areaAdapter.getItem(position)
        if (selectedArea != item) {
            selectedArea?.isChecked = false
            item?.isChecked = true
            selectedArea = item
            // Passing the same list back rebinds every row, which moves the highlight computed in
            // LeftAreaAdapter to the new selectedArea.
            areaAdapter.setNewData(areaAdapter.data)
            item!!.apply {
                isChecked = true
                // Sub-areas come from AreaFilter.buildAreaList for this single area; the entry
                // with the parent's own id is removed so only its children are listed.
                subAreaAdapter.setNewData(AreaFilter.buildAreaList(LinkedHashMap(), listOf(this)).filter { it.id != id })
            }
        }
    }

    // 左边的菜单栏
    inner class LeftAreaAdapter : BaseQuickAdapter<Area, BaseViewHolder>(com.velnono.base.R.layout.item_location_dialog_left) {
        /**
         * Highlights the row whose id equals the open area's id; all other rows use the normal
         * color.
         */
        override fun convert(helper: BaseViewHolder, item: Area) {
            helper.setText(com.velnono.base.R.id.tv_text, item.name)
                .setTextColor(
                    com.velnono.base.R.id.tv_text, if (item.id == selectedArea?.id)
                        ContextCompat.getColor(mContext, com.velnono.base.R.color.color_f7323f) else
                        ContextCompat.getColor(mContext, com.velnono.base.R.color.color_333333)
                )
        }
    }

    // 子区域
    inner class SubAreaAdapter : BaseQuickAdapter<Area, BaseViewHolder>(com.velnono.base.R.layout.item_location_dialog_right) {
        override fun convert(helper: BaseViewHolder, item: Area) {
            helper.setText(com.velnono.base.R.id.tv_text, item.name)
            val checked: Int = com.velnono.base.R.drawable.ic_sub_checked
            val uncheck: Int = com.velnono.base.R.drawable.ic_sub_uncheck
            val selectedColor = ContextCompat.getColor(mContext, com.velnono.base.R.color.color_f7323f)
            val normalColor = ContextCompat.getColor(mContext, com.velnono.base.R.color.color_333333)
            val checkedDrawable = ContextCompat.getDrawable(mContext, checked)
            val uncheckDrawable = ContextCompat.getDrawable(mContext, uncheck)
            // The tick is derived from selectedAreas membership at bind time, not from the
            // isChecked flag the click handler also sets.
            val isChecked = selectedAreas.contains(item)
            helper.getView<TextView>(com.velnono.base.R.id.tv_text)?.run {
                text = item.name
                setTextColor(if (isChecked) selectedColor else normalColor)
            }
            helper.getView<ImageView>(com.velnono.base.R.id.iv_checked)?.run {
                setImageDrawable(if (isChecked) checkedDrawable else uncheckDrawable)
            }
        }
    }

    // 距离菜单栏
    inner class DistanceAdapter : BaseQuickAdapter<Int, BaseViewHolder>(com.velnono.base.R.layout.item_location_dialog_right) {
        override fun convert(helper: BaseViewHolder, item: Int) {
            // Positive values are shown as metres; zero or negative values are shown with the
            // unlimited label.
            if (item > 0) {
                helper.setText(com.velnono.base.R.id.tv_text, "${item}米")
            } else {
                helper.setText(com.velnono.base.R.id.tv_text, "不限")
            }
            val selectedColor = ContextCompat.getColor(mContext, com.velnono.base.R.color.color_f7323f)
            val normalColor = ContextCompat.getColor(mContext, com.velnono.base.R.color.color_333333)
            val checkedDrawable = ContextCompat.getDrawable(mContext, com.velnono.base.R.drawable.ic_sub_checked)
            val uncheckDrawable = ContextCompat.getDrawable(mContext, com.velnono.base.R.drawable.ic_sub_uncheck)
            val textView = helper.getView<TextView>(com.velnono.base.R.id.tv_text)
            val imageView = helper.getView<ImageView>(com.velnono.base.R.id.iv_checked)
            // Compares the distance value itself, which matches how the distance click handler
            // stores distanceIndex.
            val isChecked = distanceIndex == item
            textView.setTextColor(if (isChecked) selectedColor else normalColor)
            imageView.setImageDrawable(if (isChecked) checkedDrawable else uncheckDrawable)
        }
    }

    /**
     * cityId only gates the load: an empty id leaves the list untouched. The list itself comes
     * from AreaFilter with one fixed-named entry filtered out.
     */
    fun loadAreas(cityId: String) {
        if (cityId.isEmpty()) return
        areaAdapter.setNewData(AreaFilter.getSecondLevelCities(LinkedHashMap()).filter { it.name != "附近" })
    }

    /**
     * The clear button only dismisses; it neither resets the selection nor calls onConfirm.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_clear -> {
                dismiss()
            }
            R.id.tv_confirm -> {
                if (binding.rbArea.isChecked) {
                    // Area mode reports the current set even when it is empty, and never a
                    // location.
                    onConfirm?.invoke(selectedAreas.toList(), null)
                } else {
                    if (distanceIndex <= 0) {
                        // The unlimited distance reports null for both arguments, with no location
                        // lookup.
                        onConfirm?.invoke(null, null)
                    } else {
                        val activity = findActivityFromContext(view.context) as FragmentActivity
                        if (XXPermissions.isGranted(
                                activity,
                                android.Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        ) {
                            startLocation(activity, distanceIndex)
                        } else {
                            requestLocationPermission(activity, distanceIndex)
                        }
                    }
                }
                // The dialog closes right away; any location result reaches onConfirm later
                // through the listener set in startLocation.
                dismiss()
            }
        }
    }

    /**
     * distance carries the chosen radius through to the caller together with the coordinates of
     * the fix.
     */
    class LocationResult(val distance: Int, val longitude: Double, val latitude: Double)

    /**
     * Requests a single high-accuracy fix with mock locations disabled. When the factory returns
     * null, no loading dialog appears and onConfirm is never called.
     */
    fun startLocation(activity: FragmentActivity, distance: Int) {
        val client = LocationClientFactory.create(activity)
        val option = AMapLocationClientOption().apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            isNeedAddress = false
            isOnceLocation = true
            isMockEnable = false
        }
        client?.run {
            val dialog = LoadingDialogUtil.createLoadingDialogWithMessage(activity, "定位中...")
            dialog.show()
            setLocationOption(option)
            setLocationListener {
                dialog.dismiss()
                // An errorCode of 0 counts as success; any other code only shows a toast, so
                // onConfirm is not invoked for a failed fix.
                if (it.errorCode == 0) {
                    onConfirm?.invoke(null, LocationResult(distance, it.longitude, it.latitude))
                } else {
                    ToastUtil.show("定位失败...")
                }
            }
            startLocation()
        }
    }

    /**
     * Shows an explanation dialog first. Only which == 0 starts the system request, and any other
     * button just closes the dialog.
     */
    fun requestLocationPermission(activity: FragmentActivity, distance: Int) {
        val dialog = BltMessageDialog()
        dialog.setTitleText("权限申请")
        dialog.setMessageText("“房源星”需要您的位置权限实现“查找附近房源”功能")
        dialog.setMessageAlignment(2)
        dialog.setPositiveText("同意")
        dialog.setOnButtonClickListener { _, which ->
            if (which == 0) {
                XXPermissions.with(activity)
                    .permission(
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    .request { _, all ->
                        if (all) {
                            startLocation(activity, distance)
                        }
                    }
            }
            dialog.dismiss()
        }
        dialog.show(activity.supportFragmentManager)
    }

    /**
     * Replaces the selection with checkedAreas and opens their parent, found by the first area's
     * fid. Before onCreate the middle list is still empty, so the parent is parked in selectedArea
     * instead.
     */
    fun setCheckedAreas(checkedAreas: List<Area>) {
        selectedAreas.clear()
        selectedAreas.addAll(checkedAreas)
        if (checkedAreas.isNotEmpty()) {
            GreenDaoManager.getInstance().obtainArea("id", checkedAreas.first().fid)?.run {
                val index = areaAdapter.data.indexOf(this)
                if (index > -1) {
                    selectAreaAt(index)
                } else {
                    selectedArea = this
                }
            }
        }
        areaAdapter.notifyDataSetChanged()
        subAreaAdapter.notifyDataSetChanged()
    }

    @Composable
    fun FloatButtonClu(onClick: () -> Unit) {
        FloatingActionButton(
            onClick = {
                onClick.invoke()
            },
            content = {}
        )
    }
}
