/*
 * Sort variant of the filter popup. It installs an adapter factory that shows each FilterGroupItem
 * as a nested list of its FilterItem children. When a child is tapped, it passes the group and
 * item to the callback supplied by the base class and then calls confirmFilter at once, so a sort
 * choice applies without a separate confirm step. Inside a dialog, the section list's height
 * becomes weight-based.
 */
package com.bradevik.elvalio.coremodule.filter.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.R
import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import com.bradevik.elvalio.coremodule.filter.FilterItem
import filter.FilterType
import helper.DialogCloseDemandBinding

@SuppressLint("ViewConstructor")
class SortFilterPopupView(context: Context, isInDialog: Boolean) :
    BaseFilterPopupView(context,  FilterType.Sort,  R.layout.filter_popup_sort) {

    init {
        filterAdapterFactory = object : BaseFilterPopupView.FilterAdapterFactory {
            override fun createFilterAdapter(callback: (FilterGroupItem, FilterItem) -> Unit): BaseQuickAdapter<FilterGroupItem, BaseViewHolder> {
                // The supplied callback runs before confirmFilter, so any selection change it
                // makes happens before the confirmation.
                return SortFilterAdapter{ parentItemData, childItemData ->
                    callback(parentItemData, childItemData)
                    confirmFilter()
                }
            }
        }

        // Height 0 with weight 1 makes the list fill the space its LinearLayout parent has left
        // over, instead of sizing to its content; the cast requires that parent to be a
        // LinearLayout.
        if(isInDialog){
            val layoutParams = findViewById<RecyclerView>(R.id.rvFilterSection).layoutParams  as LinearLayout.LayoutParams
            layoutParams.height = 0
            layoutParams.weight = 1F
        }
    }


    override fun getRecyclerView(): RecyclerView = findViewById(R.id.rvFilterSection)

    /**
     * 排序切换回调接口
     */
    interface SortFilterListener {

        fun onSelect()

        fun onClear()
    }


    class SortFilterAdapter(private val callback: (parentItemData: FilterGroupItem, childItemData: FilterItem) -> Unit) :
        BaseQuickAdapter<FilterGroupItem, BaseViewHolder>(R.layout.item_filter_sort) {
        /**
         * A new SortFilterSubAdapter is built each time a row binds, so its child list and the
         * group it reports always match the bound item.
         */
        override fun convert(helper: BaseViewHolder, item: FilterGroupItem) {
            val recyclerView = helper.getView<RecyclerView>(R.id.rvItem)
            val adapter = SortFilterSubAdapter(item, callback)
            adapter.setNewData(item.childList)
            recyclerView.adapter = adapter
        }
    }

    class SortFilterSubAdapter(private val group: FilterGroupItem,
                               private val callback: (parentItemData: FilterGroupItem, childItemData: FilterItem) -> Unit) :
        BaseQuickAdapter<FilterItem, BaseViewHolder>(R.layout.subitem_filter_sort) {
        /**
         * Selected items use the theme's colorAccent and all others a fixed grey. The tvSet view
         * is always hidden, and the click listener is set again on each bind to report this group
         * together with the item.
         */
        override fun convert(helper: BaseViewHolder, item: FilterItem) {
            val context = mContext
            val textColor: Int
            if (item.isSelected) {
                textColor = DialogCloseDemandBinding.getAttrColor(context, R.attr.colorAccent)
            } else {
                textColor = ContextCompat.getColor(context, R.color.color_333333)
            }
            helper.setText(R.id.tvName, item.name).setTextColor(R.id.tvName, textColor)
            helper.itemView.setOnClickListener {
                callback(group, item)
            }
            val textView2 = helper.getView<TextView>(R.id.tvSet)
            textView2.visibility = View.GONE
        }
    }

}
