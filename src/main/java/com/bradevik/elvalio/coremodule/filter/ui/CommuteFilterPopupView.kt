/*
 * Commute filter panel: it inflates the commute layout, sends the clear button to resetFilter and
 * the confirm button to confirmFilter, and uses rvFilterSection as the list. In a dialog the list
 * takes the remaining height; setCommuteFilterWrapContent can instead size it to its content at
 * the bottom.
 */
package com.bradevik.elvalio.coremodule.filter.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.R
import com.velnono.base.widget.BltTextView
import filter.FilterType

/**
 * 通勤筛选布局
 */
@SuppressLint("ViewConstructor")
internal class CommuteFilterPopupView(context: Context, isInDialog: Boolean) :
    BaseFilterPopupView(context, FilterType.Commute, R.layout.filter_popup_commute),
    View.OnClickListener {

    init {
        findViewById<BltTextView>(R.id.tvClear).setOnClickListener(this)
        findViewById<BltTextView>(R.id.tvConfirm).setOnClickListener(this)

        if (isInDialog) {
            // The cast needs the list's parent to be a LinearLayout.
            val rvLayoutParams = findViewById<RecyclerView>(R.id.rvFilterSection).layoutParams
                    as LinearLayout.LayoutParams
            // A height of 0 with weight 1 lets the list fill the space the other children leave.
            rvLayoutParams.height = 0
            rvLayoutParams.weight = 1f
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvClear -> resetFilter()
            R.id.tvConfirm -> confirmFilter()
        }
    }

    override fun getRecyclerView(): RecyclerView {
        return findViewById(R.id.rvFilterSection)
    }

    fun setCommuteFilterWrapContent(isWrapContent: Boolean) {
        if (isWrapContent) {
            // Pins the content to the bottom of this layout.
            gravity = Gravity.BOTTOM
            findViewById<RecyclerView>(R.id.rvFilterSection).layoutParams.let {
                (it as LinearLayout.LayoutParams).height = LinearLayout.LayoutParams.WRAP_CONTENT
                it.weight = 0f
                // Setting layoutParams again requests a new layout so the changed size takes
                // effect.
                findViewById<RecyclerView>(R.id.rvFilterSection).layoutParams = it
            }
        }
    }
}
