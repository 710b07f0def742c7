package com.velnono.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** TextView drawn half-bold (a thin stroke around the glyphs) while isMediumBold is on, which is the default. */
open class MediumBoldTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    var isMediumBold: Boolean = true
        set(value) { field = value; invalidate() }
    /** isMediumBold under the name some callers use. */
    var mediumBold: Boolean
        get() = isMediumBold
        @JvmName("setMediumBoldAlias") set(value) { isMediumBold = value }

    override fun onDraw(canvas: Canvas) {
        paint.style = if (isMediumBold) Paint.Style.FILL_AND_STROKE else Paint.Style.FILL
        paint.strokeWidth = if (isMediumBold) 0.8f else 0f
        super.onDraw(canvas)
    }
}
