package com.velnono.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text folded to a few lines until expanded; its controller view (展开全部 / 收起全部) toggles it.
 */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private val foldedLines = 3
    private var controller: View? = null

    var expand: Boolean = false
        set(value) { field = value; maxLines = if (value) Int.MAX_VALUE else foldedLines }

    init { maxLines = foldedLines }

    fun setExpandControllerView(view: View) { controller = view }

    fun toggle() { expand = !expand }
}
