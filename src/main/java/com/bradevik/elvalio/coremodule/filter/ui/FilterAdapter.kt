/*
 * Binds each filter group to its title and a nested grid of its options, and passes each option
 * tap to the listener together with its group. The inner adapter is created once per row view and
 * reused on later binds, and it shares this adapter's HashHelper, so both levels derive ids from
 * keys the same way.
 */
package com.bradevik.elvalio.coremodule.filter.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.R
import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import com.bradevik.elvalio.coremodule.filter.FilterItem
import helper.HashHelper

class FilterAdapter(
    private val listener: (FilterGroupItem, FilterItem) -> Unit
) : BaseQuickAdapter<FilterGroupItem, BaseViewHolder>(R.layout.item_filter_common) {

    private val hashHelper = HashHelper()

    override fun convert(holder: BaseViewHolder, itemData: FilterGroupItem) {
        holder.setText(R.id.tvFilterGroupName, itemData.name)
        val recyclerView =
            holder.getView<RecyclerView>(R.id.rvItems)
        // A recycled holder already has its inner adapter, so the grid setup below, span count
        // included, happens only the first time that view is bound.
        var adapter = recyclerView.adapter as FilterItemAdapter?
        if (adapter == null) {
            var spanCount: Int
            if (itemData.key == "rent") {
                spanCount = 3
            } else {
                spanCount = 4
            }
            // With three or fewer options the grid always has 3 columns; otherwise "rent" gets 3
            // and other keys get 4. For example, a non-rent group has 3 columns with 2 options and
            // 4 with 6.
            if (itemData.items.size <= 3) {
                spanCount = 3
            }

            val layoutManager = GridLayoutManager(
                mContext,
                spanCount
            )
            recyclerView.setNestedScrollingEnabled(false)
            recyclerView.setLayoutManager(layoutManager)
            adapter = FilterItemAdapter(hashHelper)
            recyclerView.setAdapter(adapter)
        }

        // Reassigned on every bind so that a recycled grid reports taps against the group it now
        // shows.
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { clicked, _, position ->
            listener.invoke(itemData, clicked.getItem(position) as FilterItem)
        }
        adapter.setNewData(itemData.items)
    }

    override fun getItemId(position: Int): Long {
        return hashHelper.stableId(getItem(position)!!.key)
    }
}
