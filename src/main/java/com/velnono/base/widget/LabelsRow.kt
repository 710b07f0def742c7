/*
 * Shows as many labels as fit in one horizontal row, building their views from HouseLabel data
 * while measuring. Until setLabels is called it measures like a plain LinearLayout; after that the
 * children are rebuilt when the width changes or new labels arrive.
 */
package com.velnono.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.velnono.base.entity.HouseLabel
import common.LabelViewFactory as HouseLabelViewFactory

class LabelsRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    LinearLayout(context, attrs) {
    private var labelsSet = false
    private var lastWidth = 0
    private var labels = emptyList<HouseLabel>()
    init {
        orientation = HORIZONTAL
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if(!labelsSet) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        // A new width may fit a different number of labels, so the row is cleared and refilled
        // below.
        if (lastWidth != width) {
            removeAllViews()
            lastWidth = width
        }

        // Add labels one by one until the row is full
        if(childCount == 0 && labels.isNotEmpty()){
            var currentWidth = 0
            for(label in labels){
                val view = HouseLabelViewFactory.create(
                    context, label
                ).apply {
                    measureChildWithMargins(this, widthMeasureSpec, 0, heightMeasureSpec, 0)
                }
                currentWidth += view.measuredWidth + (view.layoutParams as MarginLayoutParams).let {
                    it.leftMargin + it.rightMargin
                }
                // Stops at the first label that overflows, margins included: with width 300 and
                // labels 120, 100 and 90 wide, the third brings the total to 310, so two are
                // added.
                if(currentWidth > width) break
                addView(view)
            }

        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setLabels(labels: List<HouseLabel>?) {
        this.labels = labels ?: emptyList()
        labelsSet = true
        removeAllViews()
    }
}
