/*
 * Shows a full-screen, semi-transparent guide overlay that walks the user through three inflated
 * pages, one tap at a time. A tap on page 1 clears the overlay and shows page 2. A tap on page 2
 * stacks page 3 on top of it. A tap on page 3 removes the whole overlay from its parent. Pages 2
 * and 3 are inflated lazily, on the first tap that needs them.
 */
package com.velnono.star.main.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.star.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class HomeGuideView(context: Context) : FrameLayout(context) {

    private val guidePage1: View


    private val guidePage2: View by lazy {
        val guide2 =
                View.inflate(context, R.layout.view_main_guide_2, null)
        guide2.setOnClickListener {
            // addView throws if the child already has a parent, so page 3 is detached first in
            // case page 2 is tapped more than once.
            if (guidePage3.getParent() != null) {
                val vp = guidePage3.getParent() as ViewGroup
                vp.removeView(guidePage3)
            }
            // Page 2 is not removed, so page 3 sits on top of it inside the same frame.
            this@HomeGuideView.addView(guidePage3)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        guide2
    }

    private val guidePage3 by lazy {
        val guide3 = View.inflate(context, R.layout.view_main_guide_3, null)
        guide3.setOnClickListener {
            // The cast requires the overlay to be attached to a ViewGroup by the time page 3 is
            // tapped.
            val parent = this@HomeGuideView.parent as ViewGroup
            parent.removeView(this@HomeGuideView)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        guide3
    }

    init {
        val view1 = View.inflate(context, R.layout.view_main_guide_1, null)
        guidePage1 = view1
        this.addView(guidePage1)
        guidePage1.setOnClickListener {
            // Clearing all children first leaves page 2 as the only visible page.
            this@HomeGuideView.removeAllViews()
            this@HomeGuideView.addView(guidePage2)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val statusBarHeight = BltStatusBarManager.getStatusBarHeight(context)
        // Only half the status bar height is used as top padding; for example, a 48 px bar gives
        // 24 px.
        this.setPadding(0, statusBarHeight / 2, 0, 0)
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The leading b3 byte is the alpha: 179 of 255, about 70% opacity over a dark grey.
        setBackgroundColor(Color.parseColor("#b3222222"))
    }


}
