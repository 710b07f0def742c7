/*
 * Builds three equal-width text cells at construction and rebuilds them each time strsType is set.
 * A tap marks only its own cell selected and passes its index and the raw value, without the unit,
 * to the listener.
 */
package com.velnono.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The company filter's value row: strsType 0 offers distances in km ("1", "3", "5"), 1 offers
 * commute minutes ("30", "45", "60"). Tapping one picks it and tells the listener (position, value).
 */
class CommuteSpinnerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var listener: ((Int, String) -> Unit)? = null

    var strsType: Int = 0
        set(value) {
            field = value
            // Rebuilding drops the current selection, so every cell starts unselected.
            build()
        }

    init {
        orientation = HORIZONTAL
        build()
    }

    fun setOnItemSelectedListener(l: (Int, String) -> Unit) { listener = l }

    private fun build() {
        removeAllViews()
        // Any strsType other than 0 gives the minutes list. With type 1, tapping the middle cell,
        // shown as "45分钟", reports (1, "45").
        val values = if (strsType == 0) listOf("1", "3", "5") else listOf("30", "45", "60")
        val unit = if (strsType == 0) "公里" else "分钟"
        values.forEachIndexed { i, v ->
            addView(TextView(context).apply {
                text = "$v$unit"
                gravity = Gravity.CENTER
                setPadding(24, 12, 24, 12)
                setOnClickListener {
                    // Selection is matched by child index, so only the tapped cell ends up
                    // selected.
                    for (c in 0 until childCount) getChildAt(c).isSelected = c == i
                    listener?.invoke(i, v)
                }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
