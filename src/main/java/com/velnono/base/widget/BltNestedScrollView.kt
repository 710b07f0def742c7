package com.velnono.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import com.velnono.base.R

/**
 * [NestedScrollView] that can be configured to scroll itself fully before letting its parent scroll.
 */
class BltNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NestedScrollView(context, attrs) {
    /**
     * Defines whether this [BltNestedScrollView] should fully scroll up the current [BltNestedScrollView] before
     * allowing its parent to scroll down.
     */
    private var prioritizeUpwardScroll: Boolean = false

    init {
        // The attribute defaults to false, which gives plain NestedScrollView behaviour.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BltNestedScrollView)
        prioritizeUpwardScroll = ta.getBoolean(R.styleable.BltNestedScrollView_shouldPrioritizeUpwardScroll, false)
        ta.recycle()
    }

    private var scrollListener: OnScrollChangedListener? = null

    /**
     * Passing null stops the callbacks.
     */
    fun setBltOnScrollChangeListener(listener: OnScrollChangedListener?) {
        scrollListener = listener
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(target, dx, dy, consumed, type)
        if (prioritizeUpwardScroll && dy > 0) {
            // User trying to scroll up
            // When `prioritizeUpwardScroll` is on
            // We need to make sure the [NestedScrollView] scrolls fully before allowing parent to scroll
            if (childCount > 0) {
                val child = getChildAt(0)
                // Check if the scroll View is fully scrolled
                val childLp = child.layoutParams as MarginLayoutParams
                // Scroll range is the first child's height plus its vertical margins, minus this
                // view's height. For example, 1500 + 0 - 1000 gives 500.
                val totalHeight = child.height + childLp.topMargin + childLp.bottomMargin
                val ownHeight = height
                val maxYRange = totalHeight - ownHeight
                // When the view is already at the bottom, or the content is shorter than the view,
                // nothing is consumed here.
                if (scrollY < maxYRange) {
                    // There is still something to scroll
                    // Bring scroll View up to its full scroll Y
                    val leftToScroll = maxYRange - scrollY
                    // Consumes only what is left, e.g. dy 80 with 30 left scrolls 30, and the
                    // other 50 stays unconsumed.
                    val scrolledY = dy.coerceAtMost(leftToScroll)
                    scrollBy(0, scrolledY)
                    consumed[1] = scrolledY
                }
            }
        }
    }

    interface OnScrollChangedListener {
        fun onScrollChanged2(scrollView: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    /**
     * Every scroll change is forwarded after the base class has handled it.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChanged2(this, l, t, oldl, oldt)
    }
}
