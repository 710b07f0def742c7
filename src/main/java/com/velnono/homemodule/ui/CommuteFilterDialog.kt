/*
 * A bottom-sheet dialog for choosing a commute filter: a rent range, picked from preset chips or
 * typed into two fields, plus a set of feature toggles. Both chip lists keep their selection in
 * each entity's isIs_selected flag and are drawn by the same TabAdapter class. initViews, called
 * from onViewCreated, builds both lists and restores earlier choices from initParams. On confirm,
 * fillParams turns the current state into a flat map that goes to onConfirmListener. The text
 * watchers clear the preset chips whenever a price field changes, so any code that writes the
 * price fields detaches them first.
 */
package com.velnono.homemodule.ui

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.entity.FilterContentEntity
import com.velnono.base.entity.HouseListMoreFilterSectionEntity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltTextView
import com.velnono.homemodule.R
import app.common.JsonUtils
import kotlinx.android.synthetic.main.dialog_commute_filter.*

/**
 * 通勤筛选弹框
 */
class CommuteFilterDialog : DialogFragment() , View.OnClickListener {

    // Kept in the arguments, so it survives recreation. Must be assigned before the dialog is shown.
    @Suppress("UNCHECKED_CAST")
    var initParams: Map<String, Any?>
        get() = arguments?.getSerializable("initParams") as Map<String, Any?>? ?: emptyMap()
        set(value) { arguments = Bundle().apply { putSerializable("initParams", HashMap(value)) } }

    // Receives the map built by fillParams when confirm is tapped; onClick does not dismiss the
    // dialog itself.
    var onConfirmListener: ((Map<String, Any?>) -> Unit)? = null

    // Used as a multi-select list: each tap flips one item.
    private val specialTagsAdapter: TabAdapter by lazy { TabAdapter() }
    // Used as a single-choice list: selectRentTag leaves exactly one item selected.
    private val rentTagsAdapter: TabAdapter by lazy { TabAdapter() }

    // 价格输入框文本变化监听（用户手动输入时重置预设选项）
    private val minPriceWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Fires on every change, including setText calls from code, so programmatic writes must
        // remove this watcher or they wipe the chip they just selected.
        override fun afterTextChanged(s: Editable?) {
            rentTagsAdapter.data.forEach { it.isIs_selected = false }
            rentTagsAdapter.notifyDataSetChanged()
        }
    }

    private val maxPriceWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            rentTagsAdapter.data.forEach { it.isIs_selected = false }
            rentTagsAdapter.notifyDataSetChanged()
        }
    }

    // The fields are cleared first, while the watchers are still attached, so the watchers clear
    // the chips; only then is index 0 ("不限") re-selected. Doing these steps in the other order
    // would lose that selection.
    fun resetFilters() {
        etRentMin.setText(null)
        etRentMax.setText(null)

        // 重置价格单选
        rentTagsAdapter.data.forEach { it.isIs_selected = false }
        if (rentTagsAdapter.data.isNotEmpty()) {
            rentTagsAdapter.data[0].isIs_selected = true
        }
        rentTagsAdapter.notifyDataSetChanged()

        // 重置复选
        specialTagsAdapter.data.forEach { it.isIs_selected = false }
        // With nothing selected here, fillParams writes no feature keys at all.
        specialTagsAdapter.notifyDataSetChanged()
    }

    // A blank minimum becomes "0" and a blank maximum stays "", meaning no upper bound. A reversed
    // pair is swapped: min "3000" with max "2000" gives start_price "2000" and end_price "3000".
    fun fillParams(params: ArrayMap<String, Any?>): Boolean {
        // 读取输入的价格区间
        var startPrice = etRentMin.text.toString()
        var endPrice = etRentMax.text.toString()

        if (startPrice.isBlank()) {
            startPrice = "0"
        }
        // With an empty maximum no comparison happens, so min "1500" with max "" is sent as "1500"
        // and "".
        if (!endPrice.isBlank()) {
            // 校验输入价格最低价小于最高价
            val min = startPrice.toInt()
            val max = endPrice.toInt()
            if (max < min) {
                startPrice = max.toString()
                endPrice = min.toString()
            }
        }

        params["start_price"] = startPrice
        params["end_price"] = endPrice

        //特色
        val specialData = specialTagsAdapter.getSelectedItems()
        for (specialDatum in specialData) {
            val key = specialDatum.field_name
            val value = if (specialDatum.isIs_selected) 1 else 0
            params[key] = value
        }

        return true
    }

    // A click on the root view closes the dialog.
    fun initViews(view: View) {
        view.setOnClickListener { this.dismiss() }

        //初始化价格
        val rentData = buildRentPriceOptions()

        // Read as strings, because fillParams stores the prices as strings.
        val minPrice = (initParams["start_price"] as String?) ?: ""
        val maxPrice = (initParams["end_price"] as String?) ?: ""
        // The posted block runs after initViews returns, when the watchers added at the end are
        // already attached. It detaches them around setText so the chip matched below is kept.
        etRentMin.post {
            etRentMin.removeTextChangedListener(minPriceWatcher)
            etRentMax.removeTextChangedListener(maxPriceWatcher)
            etRentMin.setText(minPrice)
            etRentMax.setText(maxPrice)
            etRentMin.addTextChangedListener(minPriceWatcher)
            etRentMax.addTextChangedListener(maxPriceWatcher)
        }

        // 匹配选中项
        rentData.forEach {
            // Every item is overwritten. For example, start "1500" and end "2000" select
            // "1500-2000", and start "0" with end "" select "0-". Empty initParams give "-", which
            // matches nothing, so even the default "不限" is cleared.
            it.isIs_selected = it.field_name == "$minPrice-$maxPrice"
        }

        rvRentList.adapter = rentTagsAdapter
        rentTagsAdapter.setNewData(rentData)
        rentTagsAdapter.setOnItemClickListener { _, _, position ->
            selectRentTag(position)
        }

        // The feature chips come from a fixed JSON section. The field_name of each entry becomes
        // the key that fillParams writes and that is matched against initParams.
        val entity =
            JsonUtils.getInstance().fromJson("{\"choice_mode\":2,\"section_data\":[{\"checked_status\":\"1\",\"content_name\":\"近地铁\",\"current_status\":\"0\",\"field_name\":\"walking_time\"},{\"checked_status\":\"1\",\"content_name\":\"独卫\",\"current_status\":\"0\",\"field_name\":\"ind_bathroom\"},{\"checked_status\":\"1\",\"content_name\":\"带阳台\",\"current_status\":\"0\",\"field_name\":\"has_yangtai\"},{\"checked_status\":\"1\",\"content_name\":\"电梯房\",\"current_status\":\"0\",\"field_name\":\"is_elevator\"},{\"checked_status\":\"1\",\"content_name\":\"独立厨房\",\"current_status\":\"0\",\"field_name\":\"is_duchu\"},{\"checked_status\":\"1\",\"content_name\":\"精装修\",\"current_status\":\"0\",\"field_name\":\"is_jingzhuang\"},{\"checked_status\":\"1\",\"content_name\":\"非一楼\",\"current_status\":\"0\",\"field_name\":\"is_groundfloor\"},{\"checked_status\":\"1\",\"content_name\":\"主卧\",\"current_status\":\"0\",\"field_name\":\"room_type\"},{\"checked_status\":\"2\",\"content_name\":\"朝南\",\"current_status\":\"0\",\"field_name\":\"room_direction\"},{\"checked_status\":\"1\",\"content_name\":\"转租\",\"current_status\":\"0\",\"field_name\":\"is_charter\"},{\"checked_status\":\"1\",\"content_name\":\"家电全配\",\"current_status\":\"0\",\"field_name\":\"is_appliance_complete\"},{\"checked_status\":\"5\",\"content_name\":\"业主房源\",\"current_status\":\"0\",\"field_name\":\"lan_co_type\"},{\"checked_status\":\"1\",\"content_name\":\"48小时上架\",\"current_status\":\"0\",\"field_name\":\"publish_two_day_house\"}],\"section_name\":\"特色\"}",
                HouseListMoreFilterSectionEntity::class.java)
        // 数据赋值 参数匹配
        entity.section_data.forEach {
            // Only keys present in initParams change an item. The value must equal the Int 1 that
            // fillParams writes; a string "1" or a Long would leave the item unselected.
            if (initParams.containsKey(it.field_name)) {
                it.isIs_selected = initParams[it.field_name] == 1
            }
        }
        rvSpecialTags.adapter = specialTagsAdapter
        specialTagsAdapter.setNewData(entity.section_data)
        specialTagsAdapter.setOnItemClickListener { _, _, position ->
            toggleSpecialTag(position)
        }

        // Both buttons go to onClick, which checks for tvClear and treats every other view as
        // confirm.
        tvClear.setOnClickListener(this@CommuteFilterDialog)
        tvConfirm.setOnClickListener(this@CommuteFilterDialog)

        // 为价格输入框添加监听器
        etRentMin.addTextChangedListener(minPriceWatcher)
        etRentMax.addTextChangedListener(maxPriceWatcher)
    }

    /**
     * 选中价格预设
     */
    fun selectRentTag(position: Int) {
        val rentData = rentTagsAdapter.data
        rentData.forEachIndexed { index, entity ->
            entity.isIs_selected = index == position
        }
        rentTagsAdapter.notifyDataSetChanged()

        // 更新输入框文本
        etRentMin.removeTextChangedListener(minPriceWatcher)
        etRentMax.removeTextChangedListener(maxPriceWatcher)
        val selectedRent = rentData[position]
        // A preset such as "0-1500" gives ["0", "1500"]. An open preset such as "5000-" gives
        // ["5000", ""], which empties the maximum field.
        val priceRange = selectedRent.field_name.split("-")
        etRentMin.setText(priceRange[0])
        if (priceRange.size > 1) {
            etRentMax.setText(priceRange[1])
        }
        etRentMin.addTextChangedListener(minPriceWatcher)
        etRentMax.addTextChangedListener(maxPriceWatcher)
    }

    fun toggleSpecialTag(position: Int) {
        val specialItem = specialTagsAdapter.data[position]
        specialItem.isIs_selected = !specialItem.isIs_selected
        // Refreshes only the tapped row instead of the whole list.
        specialTagsAdapter.notifyItemChanged(position, true)
    }

    // Seven presets. Each field_name is "min-max", with an empty max meaning no upper bound.
    // selectRentTag splits this value and initViews matches initParams against it. The first
    // preset starts selected.
    fun buildRentPriceOptions(): MutableList<FilterContentEntity> {
        val rentData = mutableListOf<FilterContentEntity>()

        rentData.add(
            FilterContentEntity().apply {
                content_name = "不限"
                field_name = "0-"
                isIs_selected = true
            })

        rentData.add(
            FilterContentEntity().apply {
                content_name = "1500以下"
                field_name = "0-1500"
            })

        rentData.add(
            FilterContentEntity().apply {
                content_name = "1500-2000"
                field_name = "1500-2000"
            })

        rentData.add(
            FilterContentEntity().apply {
                content_name = "2000-3000"
                field_name = "2000-3000"
            })

        rentData.add(
            FilterContentEntity().apply {
                content_name = "3000-4000"
                field_name = "3000-4000"
            })

        rentData.add(
            FilterContentEntity().apply {
                content_name = "4000-5000"
                field_name = "4000-5000"
            })

        rentData.add(
            FilterContentEntity().apply {
                content_name = "5000以上"
                field_name = "5000-"
            })

        return rentData
    }

    // Clear resets all choices. Any other click builds a fresh map and hands it to the listener.
    override fun onClick(v: View) {
        if (v.id == R.id.tvClear) {
            resetFilters()
        } else {
            val params = ArrayMap<String, Any?>()
            if (!fillParams(params)) {
                return
            }
            onConfirmListener?.invoke(params)
        }
    }

    // A plain Dialog using the bottom-sheet style, with a transparent status bar applied to its
    // window.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.BottomSheetDialogFx).apply {
            BltStatusBarManager.setTransparentStatusBar(window)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_commute_filter, container, false)
    }

    // initViews must run here, after the layout is inflated, because it reaches the views through
    // synthetic properties.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    // Draws one chip per FilterContentEntity, using different text and fill colours for the
    // selected and unselected states, then sets the label.
    class TabAdapter :
        BaseQuickAdapter<FilterContentEntity, BaseViewHolder>(R.layout.recycle_item_commute_filter_tags) {

        override fun convert(helper: BaseViewHolder, item: FilterContentEntity) {
            if (item.isIs_selected) {
                helper.setTextColor(
                    R.id.tvTag,
                    ContextCompat.getColor(mContext, R.color.color_f7323f)
                )
                helper.getView<BltTextView>(R.id.tvTag)
                    .setSolidColor(Color.parseColor("#FFF0F1"))
            } else {
                helper.setTextColor(
                    R.id.tvTag,
                    ContextCompat.getColor(mContext, R.color.color_333333)
                )
                helper.getView<BltTextView>(R.id.tvTag)
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.color_f8f8f8))
            }

            helper.setText(R.id.tvTag, item.content_name)
        }

        /**
         * 获取所有选中的选项
         */
        fun getSelectedItems(): List<FilterContentEntity> {
            // Returns the selected items in list order and leaves the adapter data unchanged.
            val selectedItems = mutableListOf<FilterContentEntity>()
            data.forEach { item ->
                if (item.isIs_selected) {
                    selectedItems.add(item)
                }
            }
            return selectedItems
        }
    }
}
