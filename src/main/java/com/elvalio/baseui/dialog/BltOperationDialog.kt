/*
 * Extends the message dialog with a close mark inserted above the title and an option to hide the
 * confirm button. Both flags are read only in createView, so they must be set before the dialog is
 * shown. The close mark reports 2 through the shared button listener.
 */
package com.elvalio.baseui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.elvalio.baseui.dialog.base.BltBaseDialog

/** A message dialog with an optional close mark (which = 2). */
class BltOperationDialog : BltMessageDialog() {
    private var closeVisible = false
    private var confirmVisible = true

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val root = super.createView(inflater, container) as LinearLayout
        val close = TextView(inflater.context).apply {
            text = "×"; textSize = 20f; gravity = Gravity.END
            setPadding(0, 0, 24, 0)
            visibility = if (closeVisible) View.VISIBLE else View.GONE
            setOnClickListener { performButtonClick(2) }
        }
        root.addView(close, 0)
        // This runs after the parent's createView, whose render leaves confirm visible, so hiding
        // confirm here lasts. Later renders never touch confirm's visibility.
        if (!confirmVisible) confirmButton?.visibility = View.GONE
        return root
    }

    fun setCloseVisible(visible: Boolean) = apply { closeVisible = visible }
    fun setShowClose(visible: Boolean) = setCloseVisible(visible)
    fun setConfirmVisible(visible: Boolean) = apply { confirmVisible = visible }
    /** The buttons' listener under the name the year-end and push pages use. */
    fun setOnOperationClickListener(listener: OnButtonClickListener?) = setOnButtonClickListener(listener)
    fun setButtonText(text: CharSequence?) = setConfirmText(text)
    /**
     * Type 1 gives one button, and any other value gives two.
     */
    fun setStyleType(type: Int) = setButtonCount(if (type == 1) 1 else 2)
    fun setLeftButtonStyle(style: Int) = this
    fun setRightButtonStyle(style: Int) = this

    /** Operation types: 3 confirm, 1 cancel, 2 close mark. */
    fun setOnOperationClickListener(l: (BltBaseDialog, Int) -> Unit) =
        setOnButtonClickListener { d, which -> l(d, if (which == 0) 3 else which) }
}
