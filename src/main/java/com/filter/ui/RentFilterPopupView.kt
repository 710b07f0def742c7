/*
 * Rent filter popup built on BaseFilterPopupView with the rent layout. It gives the base class its
 * section list and sends the clear and confirm buttons to resetFilter and confirmFilter.
 */
package com.filter.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.R
import com.velnono.base.widget.BltTextView
import com.bradevik.elvalio.coremodule.filter.ui.BaseFilterPopupView
import filter.FilterType

/**
 * 租房筛选浮层
 */
@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class RentFilterPopupView(context: Context, isInDialog: Boolean) : BaseFilterPopupView(
    context, FilterType.Rent, R.layout.filter_popup_rent
), View.OnClickListener {

    override fun getRecyclerView(): RecyclerView {
        return findViewById(R.id.rvFilterSection)
    }

    init {
        findViewById<BltTextView>(R.id.tvClear).setOnClickListener(this)
        findViewById<BltTextView>(R.id.tvConfirm).setOnClickListener(this)

        // Inside a dialog, zero height with weight 1 makes the list fill the space its
        // LinearLayout parent has left over; the cast needs that parent to be a LinearLayout.
        if (isInDialog) {
            (findViewById<RecyclerView>(R.id.rvFilterSection).layoutParams as LinearLayout.LayoutParams).apply {
                height = 0
                weight = 1f
            }
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvClear -> resetFilter()
            R.id.tvConfirm -> confirmFilter()
        }
    }


}
