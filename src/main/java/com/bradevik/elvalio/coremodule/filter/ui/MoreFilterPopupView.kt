/*
 * Shows a "more" filter popup whose options list is rvFilterSection, which it hands to the base
 * class through getRecyclerView. The clear and confirm buttons call resetFilter and confirmFilter.
 * Inside a dialog the list gets height 0 and weight 1, so it fills the remaining space.
 */
package com.bradevik.elvalio.coremodule.filter.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.velnono.base.R
import kotlinx.android.synthetic.main.filter_popup_more.view.*
import filter.FilterType

@SuppressLint("ViewConstructor")
class MoreFilterPopupView(context: Context, isInDialog: Boolean)
    : BaseFilterPopupView(context, FilterType.More, R.layout.filter_popup_more), View.OnClickListener {

    override fun getRecyclerView() = rvFilterSection

    init {
        tvClear.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
        if (isInDialog) {
            val layoutParams = rvFilterSection.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = 0
            layoutParams.weight = 1f
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvClear -> {
                resetFilter()
            }
            R.id.tvConfirm -> {
                confirmFilter()
            }
        }
    }
}
