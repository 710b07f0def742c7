/*
 * Gives a ConstraintLayout an exact width derived from its parent's width, percent and interval.
 * Any other case falls back to normal ConstraintLayout measuring.
 */
package com.velnono.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.base.R
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * 親ビューの幅の割合を指示することで子ビュー(自身)の固定サイズを計算します。
 * <util:PercentWidthOfParentConstraintLayout
 *  app:blt_percent="2"
 *  app:blt_interval="10dp"
 *  />
 */
class PercentWidthOfParentConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Zero or below turns the sizing off; a change asks for a new layout.
     */
    var percent: Float = -1f
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }
    /**
     * Pixels subtracted once per whole unit of percent.
     */
    private var interval = 0

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PercentWidthOfParentConstraintLayout)
        try {

            percent = array.getFloat(R.styleable.PercentWidthOfParentConstraintLayout_blt_percent, -1f)
            interval = array.getDimensionPixelSize(R.styleable.PercentWidthOfParentConstraintLayout_blt_interval, 0)

        } finally {
            array.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (percent <= 0) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Also falls back when the parent is not a ViewGroup.
        val parent = parent as? ViewGroup ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Forces an exact width: the parent's measured width minus floor(percent) intervals,
        // divided by percent. E.g. parent 1080, percent 2, interval 30: (1080 - 60) / 2 = 510.
        // Until the parent has a measured width, default measuring applies.
        if (parent.measuredWidth <= 0) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // floor subtracts only whole intervals for a fractional percent: parent 1000, percent 2.5,
        // interval 10 gives (1000 - 20) / 2.5 = 392. A negative result is clamped to 0.
        val widthSpec = MeasureSpec.makeMeasureSpec(((parent.measuredWidth - interval * floor(percent)) / percent).roundToInt().coerceAtLeast(0), MeasureSpec.EXACTLY)

        // Only the width is forced; the height spec passes through unchanged.
        super.onMeasure(widthSpec, heightMeasureSpec)
    }
}
