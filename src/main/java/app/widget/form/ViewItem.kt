/*
 * Base type for one configurable widget in a form row. A subclass builds its widget in createView.
 * The view is attached later through setView with an unchecked cast, so a wrong type only fails
 * when the view is used. The layout-param helpers place the widget between the content text and
 * the right arrow.
 */
package app.widget.form

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvalio.baseui.R
import util.dpToPx

/**
 * 布局配置项。
 */
abstract class ViewItem<T : View> {
    var view: T? = null
        private set

    /**
     * Throws if setView has not been called with a non-null view.
     */
    val requireView: T
        get() = view!!

    @Suppress("UNCHECKED_CAST")
    fun setView(view: Any?) {
        this.view = view as T?
    }

    abstract fun createView(parentView: View): T?

    /**
     * 创建默认的 [ConstraintLayout.LayoutParams]。
     */
    open fun defaultLayoutParams(): ConstraintLayout.LayoutParams {
        return createLayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Centres the widget vertically in the parent, between tvItemContent and ivArrowRight. Passing
     * width 0 (MATCH_CONSTRAINT) fills that space instead of right-aligning.
     */
    fun createLayoutParams(width: Int, height: Int): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(width, height).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            endToStart = R.id.ivArrowRight
            startToEnd = R.id.tvItemContent
            // 宽度不为 MATCH_CONSTRAINT 时靠右对齐，并限制在约束范围内
            if (width != 0) {
                horizontalBias = 1f
                constrainedWidth = true
            }
            // Applies only when the view that the end is constrained to is gone.
            goneEndMargin = dpToPx(15).toInt()
            marginStart = dpToPx(10).toInt()
            marginEnd = dpToPx(10).toInt()
        }
    }
}
