package com.elvalio.baseui.dialog

import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

/** A message dialog with one text field under the message and a close icon; read the field with getInputText() in the button listener. */
class BltInputDialog : BltMessageDialog() {
    private var inputType = InputType.TYPE_CLASS_TEXT
    private var initialText: CharSequence? = null
    private var hint: CharSequence? = null
    var editText: EditText? = null; private set

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val root = super.createView(inflater, container) as LinearLayout
        editText = EditText(inflater.context).apply {
            inputType = this@BltInputDialog.inputType
            setText(initialText)
            this.hint = this@BltInputDialog.hint
            id = com.elvalio.baseui.R.id.baseui_dialog_et_input
        }
        root.addView(editText, 2)
        // the close icon at the top right; a tap dismisses unless the caller sets its own listener
        root.addView(ImageView(inflater.context).apply {
            id = com.elvalio.baseui.R.id.baseui_dialog_iv_close
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener { dismissDialog() }
        }, 0, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.END })
        return root
    }

    fun setInputType(type: Int) = apply { inputType = type; editText?.inputType = type }
    fun setInputText(text: CharSequence?) = apply { initialText = text; editText?.setText(text) }
    fun setInputHint(text: CharSequence?) = apply { hint = text; editText?.hint = text }
    /** 2 = several lines, otherwise one line. */
    fun setInputStyle(style: Int) = apply { if (style == 2) setInputType(inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE) }
    fun setHint(text: CharSequence?) = setInputHint(text)
    /** The button count (2: cancel and confirm), as the lead lists name it. */
    fun setInputButtonType(count: Int) = setButtonCount(count)
    fun getInputText(): CharSequence? = editText?.text ?: initialText
    fun getInputValue(): CharSequence? = getInputText()
}
