/*
 * Shows a full-frame overlay that steps through three guide layouts on tap. Page 1 is replaced by
 * page 2, and page 3 is then added on top of page 2. A tap on page 3 removes the whole view from
 * its parent.
 */
package com.velnono.homemodule.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velnono.homemodule.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * VIP引导蒙版
 */
class VipGuideView(context: Context) : FrameLayout(context) {

    private val guidePage1: View = View.inflate(context, R.layout.view_vip_guide_1, null)

    init {
        addView(guidePage1)
        guidePage1.setOnClickListener {
            removeAllViews()
            addView(guidePage2)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * The lazy delegate is first read inside page 1's click listener, so it is ready even though
     * it is declared after init.
     */
    private val guidePage2: View by lazy {
        val contentView = View.inflate(context, R.layout.view_vip_guide_2, null)
        // Page 2 is not removed here, so page 3 stacks above it.
        contentView.setOnClickListener {
            addView(guidePage3)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return@lazy contentView
    }
    private val guidePage3: View by lazy {
        val contentView = View.inflate(context, R.layout.view_vip_guide_3, null)
        contentView.setOnClickListener {
            (parent as ViewGroup).removeView(this)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return@lazy contentView
    }

}
