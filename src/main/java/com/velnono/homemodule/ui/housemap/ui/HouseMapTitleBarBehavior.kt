/*
 * Moves a title bar in step with a sibling view that uses HouseMapBottomSheetBehavior inside a
 * CoordinatorLayout. CoordinatorLayout calls layoutDependsOn to link the two views, then calls
 * onDependentViewChanged whenever that sheet moves. That method sets the bar's translationY from
 * the sheet's top and reports each change in visibility to an optional listener.
 */
package com.velnono.homemodule.ui.housemap.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.velnono.homemodule.view.HouseMapBottomSheetBehavior
import kotlin.math.min

class HouseMapTitleBarBehavior<V : View>(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<V>(context, attrs) {

    var visibilityListener: OnVisibilityChangedListener? = null

    private var reportedVisible = false

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        val layoutParams = dependency.layoutParams as CoordinatorLayout.LayoutParams
        return layoutParams.behavior is HouseMapBottomSheetBehavior
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        // Example with a bar height of 100: a sheet top of 300 gives -100, so the bar is fully
        // hidden; a sheet top of 40 gives -40; a sheet top of 0 or less gives 0.
        if (dependency.top > child.height) {
            child.translationY = - child.height.toFloat()

        } else {
            child.translationY = min(0f, - dependency.top.toFloat())
        }

        when {
            // The bar counts as visible only at an offset of exactly 0. The listener fires only
            // when that state flips, and the first call at offset 0 reports true.
            reportedVisible && 0f != child.translationY -> {
                reportedVisible = false

                visibilityListener?.onVisibilityChanged(false)
            }
            !reportedVisible && 0f == child.translationY -> {
                reportedVisible = true

                visibilityListener?.onVisibilityChanged(true)
            }
        }

        return false
    }

    interface OnVisibilityChangedListener {

        fun onVisibilityChanged(visible: Boolean)
    }
}
