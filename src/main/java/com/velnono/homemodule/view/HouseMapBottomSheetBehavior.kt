package com.velnono.homemodule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The map house sheet's drag behaviour (set on the sheet in the layout): Material's bottom sheet, whose states the
 * sheet uses by number (4 collapsed at the peek height, 5 hidden). [HouseMapTitleBarBehavior] follows the view
 * that carries it.
 */
class HouseMapBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
    constructor() : super()
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var expandedTop = 0

    /**
     * Unlike Material's, the expanded top may lie above the parent's top (a negative offset: the sheet's head then
     * slides under the title bar). Material keeps its own offset at 0 or more; the negative one is what
     * [getExpandedOffset] answers when the sheet does not fit its contents.
     */
    override fun setExpandedOffset(offset: Int) {
        expandedTop = offset
        super.setExpandedOffset(offset.coerceAtLeast(0))
    }

    override fun getExpandedOffset(): Int = if (isFitToContents || expandedTop >= 0) super.getExpandedOffset() else expandedTop

    /** Hears the sheet slide and change state. */
    abstract class Callback : BottomSheetCallback()

    companion object {
        /** The behaviour the view's layout params carry; the view must have one. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): HouseMapBottomSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            return params.behavior as? HouseMapBottomSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with HouseMapBottomSheetBehavior")
        }
    }
}
