/*
 * A vertically stacked, horizontally centred tag that inflates item_home_tag into itself and shows
 * a name in its tv_name text view. The name and the starting selected state can come from the XML
 * attributes android:text and android:state_selected. The setSelected override recolours the text
 * and fill: white text on a red fill when selected, and grey text on white otherwise.
 */
package com.velnono.homemodule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import com.velnono.base.widget.BltTextView
import com.velnono.homemodule.R

import kotlin.jvm.JvmOverloads

@StabilityInferred(parameters = 0)
class HomeFilterTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL
        // The layout is inflated first because the attribute block below looks up tv_name.
        inflate(context, R.layout.item_home_tag, this)
        attrs?.run {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.HomeFilterTagView)
            try {
                val name = ta.getText(R.styleable.HomeFilterTagView_android_text)
                val selected = ta.getBoolean(R.styleable.HomeFilterTagView_android_state_selected, false)

                // This goes through the setSelected override below, so a selected state set in XML
                // also applies its colours.
                isSelected = selected
                findViewById<BltTextView>(R.id.tv_name).text = name
            } finally {
                // The TypedArray is recycled in finally, so it is released even if reading an
                // attribute throws.
                ta.recycle()
            }
        }

    }

    fun setNameText(name: CharSequence?){
        findViewById<BltTextView>(R.id.tv_name).text = name
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // The colours are chosen after super has stored the new state, so isSelected already holds
        // the new value.
        if (isSelected){
            findViewById<BltTextView>(R.id.tv_name).setTextColor(ContextCompat.getColor(context, R.color.white))
            findViewById<BltTextView>(R.id.tv_name).setSolidColorRes(R.color.color_FF3433)
        }else{
            findViewById<BltTextView>(R.id.tv_name).setTextColor(ContextCompat.getColor(context, R.color.color_666666))
            findViewById<BltTextView>(R.id.tv_name).setSolidColorRes(R.color.white)
        }
    }
}
