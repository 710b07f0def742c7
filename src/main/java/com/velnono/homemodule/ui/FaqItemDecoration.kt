/*
 * Adds 4 dp of space above and below every RecyclerView item, so neighbouring FAQ items end up 8
 * dp apart.
 */
package com.velnono.homemodule.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtils

class FaqItemDecoration : RecyclerView.ItemDecoration() {


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = DensityUtils.dp2px(4).toInt()
        outRect.bottom = DensityUtils.dp2px(4).toInt()
    }
}
