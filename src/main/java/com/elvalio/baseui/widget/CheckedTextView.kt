/*
 * Keeps a checked flag and adds state_checked to the drawable state while it is set, so background
 * and text selectors can style the chip.
 */
package com.elvalio.baseui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView

/** A text chip that is checked or not; the checked state reaches its background/text selectors. */
class CheckedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), Checkable {
    private var checked = false

    override fun isChecked() = checked

    override fun setChecked(value: Boolean) {
        // Skips the drawable refresh when the value does not change.
        if (checked == value) return
        checked = value
        refreshDrawableState()
    }

    override fun toggle() = setChecked(!checked)

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot, which mergeDrawableStates needs to hold state_checked.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        return state
    }
}
