/*
 * A vertical LinearLayout with a translucent black backdrop that always measures at the full
 * height its parent offers, even when wrap_content would be smaller.
 */
package com.map.util

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import kotlin.jvm.JvmOverloads

open class FilterParentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    init {
        setBackgroundColor(Color.parseColor("#A0000000"))
        orientation = VERTICAL
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Force the available height as an exact height
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // For example, an AT_MOST spec of 1200 becomes EXACTLY 1200, so the layout fills the space
        // its parent allows.
        val adjustedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, adjustedHeightMeasureSpec)
    }
}
