package com.velnono.base.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/** The app's plain text view (styled from layouts). */
open class BltTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /** Fills the background with the colour, keeping a rounded shape background's corners. */
    fun setSolidColor(color: Int) {
        val shape = (background?.mutate() as? GradientDrawable) ?: GradientDrawable().also { background = it }
        shape.setColor(color)
    }

    fun setSolidColorRes(colorRes: Int) = setSolidColor(ContextCompat.getColor(context, colorRes))

    fun setStroke(color: Int, width: Int) {
        val shape = (background?.mutate() as? GradientDrawable) ?: GradientDrawable().also { background = it }
        shape.setStroke(width, color)
    }

    /** A tick state for option chips (全选 / 显示小区名...); it is shown as the selected state. */
    var isChecked: Boolean = false
        set(value) { field = value; isSelected = value }

    /** An icon at the end of the text (0 removes it). */
    fun setDrawableRight(res: Int) = setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, res, 0)

    /** Draws a 1dp border in the colour around the background shape (the topic filter chips use it). */
    fun setStrokeColor(color: Int) {
        val shape = (background?.mutate() as? GradientDrawable) ?: GradientDrawable().also { background = it }
        shape.setStroke(maxOf(1, resources.displayMetrics.density.toInt()), color)
    }

}
