/*
 * Horizontal row of text tabs with one selected tab, built from XML attributes or from setTabs and
 * styled by color, size, bold and an indicator view. setTabs inflates one tab view per text and
 * applies the base text size. It also attaches a click listener that routes through setSelectTab,
 * which restyles the new and old tabs and then notifies onTabChangeListener. The style properties
 * are read only when tabs are built or restyled, so changes to them reach existing tabs on the
 * next setTabs call or selection change.
 */
package com.velnono.base.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.velnono.base.R
import util.DensityUtils

class BltTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Index of the selected child; setTabs resets it to 0 to match the tab it styles as selected.
     */
    private var selectedIndex: Int = 0
    var onTabChangeListener: ((Int) -> Unit)? = null
    @JvmName("listenTabChange") fun setOnTabChangeListener(l: (Int) -> Unit) { onTabChangeListener = l }
    var mode: Int = MODE_SCROLLABLE
    var padding: Float = 0f
    var textSize: Int = 0
    var selectedTextSize: Int = 0
    var unselectedTextSize: Int = 0
    /**
     * Color values of 0 mean unset, and updateTabStyle then falls back to the red_ff3e33 and
     * color_333333 resources.
     */
    var selectedTextColor: Int = 0
    var unselectedTextColor: Int = 0

    init {
        orientation = HORIZONTAL
        context.obtainStyledAttributes(attrs, R.styleable.BltTabLayout).let {
            val tabs = it.getTextArray(R.styleable.BltTabLayout_blt_tab_texts)
            // This local shadows the selectedIndex field, which is still 0 when setSelectTab runs
            // below.
            val selectedIndex = it.getInt(R.styleable.BltTabLayout_blt_selected_index, 0)
            padding = it.getDimension(R.styleable.BltTabLayout_blt_tab_padding, 0f)
            mode = it.getInt(R.styleable.BltTabLayout_blt_tab_mode, MODE_SCROLLABLE)
            // These style values are read before setTabs runs below because the tabs take their
            // sizes and colors from these properties as they are built.
            textSize = it.getDimensionPixelSize(R.styleable.BltTabLayout_blt_tab_textSize, DensityUtils.spToPx(15).toInt())
            selectedTextSize = it.getDimensionPixelSize(R.styleable.BltTabLayout_blt_selected_size, 0)
            unselectedTextSize = it.getDimensionPixelSize(R.styleable.BltTabLayout_blt_unselected_size, 0)
            selectedTextColor = it.getColor(R.styleable.BltTabLayout_blt_selected_color, 0)
            unselectedTextColor = it.getColor(R.styleable.BltTabLayout_blt_unselected_color, 0)
            // Tab texts are optional in XML; they can also be set later through setTabs
            if (tabs != null) {
                setTabs(listOf(*tabs))
            }
            // With an index of 0 this returns early, since tab 0 is already selected. The listener
            // is still null during init, so no callback fires.
            setSelectTab(selectedIndex)
            it.recycle()
        }
    }

    companion object {
        private const val MODE_SCROLLABLE = 1
        const val MODE_FIXED = 2
    }

    fun getSelectTab(): Int = selectedIndex

    fun setSelectTab(newSelectTab: Int) {
        // Reselecting the current tab does nothing and does not notify the listener.
        if (selectedIndex == newSelectTab) return
        val oldSelectTab = selectedIndex
        selectedIndex = newSelectTab
        val newSelectView = getChildAt(newSelectTab)
        newSelectView.updateTabStyle(true)
        val oldSelectView = getChildAt(oldSelectTab)
        oldSelectView.updateTabStyle(false)
        onTabChangeListener?.invoke(newSelectTab)
    }

    fun setTabs(tabs: List<CharSequence>) {
        removeAllViews()
        selectedIndex = 0
        val inflater = LayoutInflater.from(context)
        tabs.forEachIndexed { index, s ->
            val child = inflater.inflate(R.layout.blt_tab_layout_tab, this, false)
            val tabTextView = child.findViewById<MediumBoldTextView>(R.id.tv_tab_text)
            tabTextView.text = s
            if (textSize != 0) {
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }
            child.updateTabStyle(index == selectedIndex)
            when (mode) {
                MODE_FIXED -> addView(child)
                MODE_SCROLLABLE -> {
                    // MODE_FIXED keeps the inflated layout params, while this mode gives each tab
                    // wrap-content params with padding as the gap before every tab but the first.
                    // For example, three tabs with 12px padding get start margins of 0, 12 and
                    // 12px.
                    if (index != 0) {
                        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                        layoutParams.marginStart = padding.toInt()
                        addView(child, layoutParams)
                    } else {
                        addView(child, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                    }
                }
            }
            child.setOnClickListener {
                setSelectTab(index)
            }
        }
    }

    /**
     * Color and indicator are always reset. Selected size only changes when it is nonzero; unselected
     * size falls back to the base textSize when unset.
     */
    private fun View.updateTabStyle(isSelected: Boolean) {
        val tabTextView = findViewById<MediumBoldTextView>(R.id.tv_tab_text)
        val indicator = findViewById<View>(R.id.view_indicator)
        if (isSelected) {
            tabTextView.isMediumBold = true
            if (selectedTextColor != 0) {
                tabTextView.setTextColor(selectedTextColor)
            } else {
                tabTextView.setTextColor(ContextCompat.getColor(context, R.color.red_ff3e33))
            }
            if (selectedTextSize != 0) {
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize.toFloat())
            }
            indicator.visibility = View.VISIBLE
        } else {
            tabTextView.isMediumBold = false
            if (unselectedTextColor != 0) {
                tabTextView.setTextColor(unselectedTextColor)
            } else {
                tabTextView.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            }
            // Example with textSize 15px, selectedTextSize 18px and no unselected size: a tab
            // grows to 18px when selected and returns to 15px when deselected.
            if (unselectedTextSize != 0) {
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize.toFloat())
            } else if (textSize != 0) {
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }
            indicator.visibility = View.INVISIBLE
        }
    }
}
