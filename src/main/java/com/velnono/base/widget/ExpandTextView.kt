package com.velnono.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text folded to a few lines; a tap unfolds or folds it again. */
open class ExpandTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var expanded = false

    init {
        maxLines = FOLDED_LINES
        setOnClickListener {
            expanded = !expanded
            maxLines = if (expanded) Int.MAX_VALUE else FOLDED_LINES
        }
    }

    /** Shows the whole text, folded until tapped. */
    fun setOriginalText(text: CharSequence?) {
        expanded = false
        maxLines = FOLDED_LINES
        setText(text)
    }

    private companion object {
        const val FOLDED_LINES = 2
    }
}
