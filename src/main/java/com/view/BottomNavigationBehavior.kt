/*
 * A CoordinatorLayout behavior that, on every layout pass, enlarges the third item of a
 * BottomNavigationView by 1.3 and raises it with elevation. It also adds a bottom margin to the
 * navigation view so the enlarged item fits.
 */
package com.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * 底部导航放大Behavior 实现底部个性化效果
 */
class BottomNavigationBehavior(context: Context,attrs: AttributeSet? = null) :
    CoordinatorLayout.Behavior<BottomNavigationView>(context, attrs) {

    private val scaleFactor = 1.3f
    /**
     * Zero-based, so this is the third item; nothing changes when there are fewer than three.
     */
    private val childIndex = 2

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: BottomNavigationView,
        layoutDirection: Int
    ): Boolean {
        val super_bool = super.onLayoutChild(parent, child, layoutDirection)
        // Expects the first child to be the ViewGroup that holds the items; the cast throws
        // otherwise.
        val list = child.getChildAt(0) as ViewGroup
        if (list.childCount > childIndex) {
            val center: View = list.getChildAt(childIndex)
            val params = child.layoutParams as CoordinatorLayout.LayoutParams
            // Scaling about the center makes the item (factor − 1) × height taller, half of it
            // below; for example a height of 56px gives 56 × 0.3 / 2 = 8.4, stored as 8px.
            params.bottomMargin = (center.height * (scaleFactor - 1) / 2).toInt()
            child.layoutParams = params
            center.scaleX = scaleFactor
            center.scaleY = scaleFactor
            ViewCompat.setElevation(center, 8F)
        }
        return super_bool
    }
}
