package com.elvalio.baseui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat

/** Text view whose text layout follows its layout attributes. */
open class AlignFlexibleTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr)

/** A switch that reports user changes (not ones set from code) to its status listener. */
open class BltSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs) {
    private var statusListener: ((Boolean) -> Unit)? = null
    private var fromCode = false

    init {
        setOnCheckedChangeListener { _, checked -> if (!fromCode) statusListener?.invoke(checked) }
    }

    fun setChecked(checked: Boolean, animate: Boolean) {
        fromCode = true
        if (animate) isChecked = checked else { isChecked = checked; jumpDrawablesToCurrentState() }
        fromCode = false
    }

    fun setOnStatusChangeListener(listener: ((Boolean) -> Unit)?) { statusListener = listener }
}
