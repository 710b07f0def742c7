/*
 * Scroll-change listener for BltNestedScrollView whose onScrollChanged2 does nothing, so scroll
 * events are ignored here.
 */
package com.velnono.homemodule.ui

import androidx.core.widget.NestedScrollView
import com.velnono.base.widget.BltNestedScrollView

class ScrollListener : BltNestedScrollView.OnScrollChangedListener {
    override fun onScrollChanged2(
        nestedScrollView: NestedScrollView?,
        i: Int,
        i1: Int,
        i2: Int,
        i3: Int
    ) {

    }
}
