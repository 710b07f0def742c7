/*
 * Flow layout that places children left to right, wraps when the next child plus its margins would
 * pass the content width, and shows at most two rows. onMeasure and onLayout walk the non-gone
 * children with the same fitting rule, so the rows measured are the rows laid out. onMeasure stops
 * at a third row, and onLayout collapses every child from there on.
 */
package com.velnono.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class AtMostTwoLineLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * These helpers cast to MarginLayoutParams; the layout-params overrides below give every child
     * added through this ViewGroup that type.
     */
    private fun View.getHorizontalMargin() = (layoutParams as ViewGroup.MarginLayoutParams).run { marginStart + marginEnd }
    private fun View.getVerticalMargin() = (layoutParams as ViewGroup.MarginLayoutParams).run { topMargin + bottomMargin }
    private fun View.getTopMargin() = (layoutParams as ViewGroup.MarginLayoutParams).topMargin
    private fun View.getStartMargin() = (layoutParams as ViewGroup.MarginLayoutParams).marginStart
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = childCount
        val myWidth = MeasureSpec.getSize(widthMeasureSpec)
        var width = 0
        var height = 0
        var lineHeight = 0
        var lineNum = 0
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val newSize = width + child.measuredWidth
            // Example with 100px of content width and 40px children with no margins: 40 and 80
            // fit, and the third would reach 120, so it starts the second row at width 40. The
            // fourth fits at 80, and the fifth would overflow again.
            if (newSize + child.getHorizontalMargin() > myWidth - paddingLeft - paddingRight) {
                ++lineNum
                // lineNum counts wraps, so a second wrap means a third row and measuring stops
                // there.
                if (lineNum > 1) {
                    break
                }
                // The finished row's height is added before the wrapping child starts the new
                // row's height and width.
                height += lineHeight
                lineHeight = child.measuredHeight + child.getVerticalMargin()
                width = child.measuredWidth + child.getHorizontalMargin()
            } else {
                width += child.measuredWidth + child.getHorizontalMargin()
                lineHeight = Math.max(lineHeight, child.measuredHeight + child.getVerticalMargin())
            }
        }
        // Adds the last open row, which no wrap has counted yet, plus the vertical padding.
        height += lineHeight + paddingTop + paddingBottom
        val resolveHeight = resolveSize(height, heightMeasureSpec)
        setMeasuredDimension(myWidth, resolveHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        // Unlike onMeasure, this limit already excludes horizontal padding, which is added back to
        // each child's left edge.
        val myWidth = measuredWidth - paddingLeft - paddingRight
        var width = 0
        var height = 0
        var lineHeight = 0
        var lineNum = 0
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val newSize = width + child.measuredWidth
            if (newSize + child.getHorizontalMargin() > myWidth) {
                ++lineNum
                // Children past the second line are collapsed to zero size here.
                if (lineNum > 1) {
                    for (j in i until count) getChildAt(j).layout(0, 0, 0, 0)
                    return
                }
                height += lineHeight
                width = 0
                lineHeight = 0
            }
            child.layout(
                paddingLeft + width + child.getStartMargin(), paddingTop + height + child.getTopMargin(),
                paddingLeft + width + child.getStartMargin() + child.measuredWidth,
                paddingTop + height + child.getTopMargin() + child.measuredHeight
            )
            width += child.measuredWidth + child.getHorizontalMargin()
            lineHeight = Math.max(lineHeight, child.measuredHeight + child.getVerticalMargin())
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return ViewGroup.MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is ViewGroup.MarginLayoutParams
    }

    override fun generateLayoutParams(lp: LayoutParams): LayoutParams {
        return if (lp is ViewGroup.MarginLayoutParams) {
            lp
        } else {
            ViewGroup.MarginLayoutParams(lp)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return ViewGroup.MarginLayoutParams(context, attrs)
    }
}
