/*
 * Shows one group's options through two item providers, using view type 1 for the "rent_custom"
 * key and 0 for all others, and makes that custom item fill a whole grid row. Item ids come from
 * the shared HashHelper applied to each key.
 */
package com.bradevik.elvalio.coremodule.filter.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.bradevik.elvalio.coremodule.filter.FilterItem
import helper.HashHelper
import provider.CustomItemProvider
import provider.DefaultItemProvider

internal class FilterItemAdapter(private val hashHelper: HashHelper) :
    MultipleItemRvAdapter<FilterItem, BaseViewHolder>(null) {

    init {
        // Must be set before the adapter is attached, because RecyclerView rejects a change once
        // observers are registered; finishInitialize then calls registerItemProvider.
        setHasStableIds(true)
        finishInitialize()
    }

    override fun getViewType(item: FilterItem): Int {
        return if (item.key == "rent_custom") 1 else 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        // Relies on the GridLayoutManager that FilterAdapter installs, and any other layout
        // manager fails this cast. With spanCount 3, a "rent_custom" item spans 3 columns and
        // every other item spans 1.
        val gridLayoutManager = layoutManager as GridLayoutManager
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = getItem(position)
                return if (item != null && item.key == "rent_custom"
                ) gridLayoutManager.spanCount else 1
            }
        }
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(DefaultItemProvider())
        mProviderDelegate.registerProvider(CustomItemProvider(this))
    }

    override fun getItemId(position: Int): Long {
        return hashHelper.stableId(getItem(position)!!.key)
    }
}
