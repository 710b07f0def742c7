/*
 * Provides a TextView that draws glyphs from the R.font.iconfont font, so its text is the icon. It
 * also supports a checked state that feeds into its drawable state. The init block sets the
 * typeface and then reads the icon text, size and color from XML attributes. The setters below
 * change those same text properties at run time.
 */
package com.velnono.homemodule.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.Checkable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.velnono.homemodule.R
import com.noober.background.BackgroundFactory
import util.DensityUtils
import kotlin.math.roundToInt

class IconFontView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr), Checkable {

    /**
     * This extra drawable state is merged in while checked, so selectors keyed on state_checked
     * match.
     */
    private val checkedState = intArrayOf(android.R.attr.state_checked)
    private var checked = false

    init {
        // If the font fails to load, the exception is ignored and the default typeface stays.
        try {
            val typeface = ResourcesCompat.getFont(context, R.font.iconfont)
            setTypeface(typeface)
        } catch (e: Exception) {
            // No Such Font
        }

        // The background is applied from attrs only in edit mode, that is, in a layout preview.
        if (this.isInEditMode) {
            BackgroundFactory.setViewBackground(context, attrs, this)
        }

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.IconFontView)

            // The icon size falls back to android:textSize, which in turn falls back to 14
            // converted by DensityUtils.dpToPx and rounded.
            val defaultTextSize = DensityUtils.dpToPx(14).roundToInt()
            val textSize = typedArray.getDimensionPixelSize(R.styleable.IconFontView_android_textSize, defaultTextSize)

            typedArray.getString(R.styleable.IconFontView_android_contentDescription)

            val icon: String? = typedArray.getString(R.styleable.IconFontView_blt_icon)
            val iconSize = typedArray.getDimensionPixelSize(R.styleable.IconFontView_blt_icon_size, textSize)
            val iconColor: ColorStateList? = typedArray.getColorStateList(R.styleable.IconFontView_blt_icon_color)

            typedArray.recycle()

            if (!icon.isNullOrEmpty()) {
                setText(icon)
            }

            // The size is always applied whenever attrs is non-null, even if no size attribute was
            // set.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize.toFloat())

            if (null != iconColor) {
                setTextColor(iconColor)
            }
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that state_checked can be merged without running out of
        // room.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, checkedState)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // The drawable state is refreshed only when the value actually changes.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setContentDescription(contentDescription: CharSequence?) {
        super.setContentDescription(contentDescription)
    }

    override fun toggle() {
        setChecked(!checked)
    }

    fun clearIcon() {
        setText(null)
    }

    fun setIcon(@StringRes resId: Int) {
        setText(resId)
    }

    fun setIconColor(@ColorInt color: Int) {
        setTextColor(color)
    }

    fun setIconColorRes(@ColorRes colorRes: Int) {
        setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /**
     * The size is given in pixels, not sp.
     */
    fun setIconSize(size: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
