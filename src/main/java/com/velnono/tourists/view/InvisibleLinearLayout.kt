/*
 * A LinearLayout that stays hidden: init sets GONE, and setVisibility discards its argument, so no
 * caller can show it.
 */
package com.velnono.tourists.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class InvisibleLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    init {
        visibility = View.GONE
    }

    // 忽略传入的值，始终保持隐藏
    override fun setVisibility(visibility: Int) {
        super.setVisibility(View.GONE)
    }
}
