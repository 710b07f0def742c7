/*
 * Overlays two guide pages in turn on a translucent dark backdrop. Tapping the first page replaces
 * it with the second, and tapping the second removes the whole overlay from its parent.
 */
package com.velnono.star.main.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.velnono.base.utils.BltStatusBarManager
import com.velnono.star.R

class TouristsGuideView(context: Context) : FrameLayout(context) {
    init {
        val guidePage1 = View.inflate(context, R.layout.view_tourists_guide_1, null)
        addView(guidePage1)

        // The top padding is half the status bar height.
        setPadding(0, BltStatusBarManager.getStatusBarHeight(context) / 2, 0, 0)
        layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The leading byte of this color is alpha, so the content underneath shows through the
        // dark backdrop.
        setBackgroundColor(Color.parseColor("#b3222222"))

        guidePage1.setOnClickListener {
            removeView(guidePage1)
            guidePage2.setOnClickListener {
                (parent as ViewGroup?)?.let {
                    it.removeView(this)
                }
            }
        }
    }

    /**
     * Inflated and added on first access, which happens inside the first page's click handler, so
     * only one page is shown at a time.
     */
    private val guidePage2 by lazy {
        View.inflate(context, R.layout.view_tourists_guide_2, null).also { addView(it) }
    }

}
