/*
 * Displays icons as text by switching the view's typeface to the bundled icon font, so an icon is
 * a string sized and tinted like ordinary text. The constructor reads the custom attributes: the
 * icon string, a size that falls back to android:textSize and then to 14dp, and a color state
 * list. The checked flag lives in a field and is merged into the drawable state, so selectors
 * using state_checked for background or text color follow setChecked and toggle.
 */
package com.map.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.Checkable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.velnono.base.R
import com.noober.background.BackgroundFactory
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt
import util.DensityUtils

/**
 * 自定义IconFontView，图标通过iconfont字体的文本进行显示。 iconSize：大小，默认取文本大小
 */
class IconFontView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr),
    Checkable {
    // Backs isChecked; it changes only through setChecked, which keeps the drawable state in step
    // with it.
    private var checked = false

    // Single-entry state set that onCreateDrawableState appends while checked.
    private val checkedState: IntArray = intArrayOf(android.R.attr.state_checked)

    init {
        // If loading the font throws, the constructor still finishes and the view keeps its
        // default typeface, so icon text shows as plain characters.
        try {
            val typeface = ResourcesCompat.getFont(context, R.font.iconfont)
            this.typeface = typeface
        } catch (e: Exception) {
            // 字体加载失败时保留默认字体
        }
        // Applies background attributes from attrs through BackgroundFactory only in the layout
        // editor preview.
        if (isInEditMode) {
            BackgroundFactory.setViewBackground(context, attrs, this)
        }

        if (attrs != null) {
            val ta =
                context.obtainStyledAttributes(
                    attrs,
                    R.styleable.IconFontView,
                )
            // 14dp in pixels, used only when android:textSize is missing from attrs.
            val defaultTextSize =
                DensityUtils.dpToPx(14).roundToInt()
            val textSize =
                ta.getDimensionPixelSize(
                    R.styleable.IconFontView_android_textSize,
                    defaultTextSize,
                )

            val icon =
                ta.getString(
                    R.styleable.IconFontView_blt_icon,
                )
            // blt_icon_size wins over android:textSize: for example textSize 20px with no icon
            // size gives 20px, and neither attribute set gives 14dp.
            val iconSize =
                ta.getDimensionPixelSize(
                    R.styleable.IconFontView_blt_icon_size,
                    textSize,
                )
            val iconColor =
                ta.getColorStateList(
                    R.styleable.IconFontView_blt_icon_color,
                )

            // Every value is read before recycling, because the TypedArray must not be used
            // afterwards.
            ta.recycle()

            // A missing or empty blt_icon keeps whatever text the superclass already set from
            // attrs.
            if (!icon.isNullOrEmpty()) {
                text = icon
            }
            // Runs whenever attrs is non-null, so it replaces the text size the superclass applied
            // with the resolved icon size.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize.toFloat())
            // Without blt_icon_color the text color set by the superclass stays.
            if (iconColor != null) {
                setTextColor(iconColor)
            }
        }
    }

    // The extra slot leaves room for mergeDrawableStates to add state_checked; without the +1 the
    // array could be too short to hold it.
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState =
            super.onCreateDrawableState(
                extraSpace + 1,
            )
        if (isChecked) {
            mergeDrawableStates(drawableState, checkedState)
        }
        return drawableState
    }

    /**
     * Change the checked state of the view
     *
     * @param checked The new checked state
     */
    override fun setChecked(checked: Boolean) {
        // Skips refreshDrawableState when the value does not change.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    /**
     * @return The current checked state of the view
     */
    override fun isChecked(): Boolean = checked

    /**
     * Change the checked state of the view to the inverse of its current state
     */
    override fun toggle() {
        setChecked(!checked)
    }

    override fun setContentDescription(sequence: CharSequence?) {
        super.setContentDescription(sequence)
    }

    // The setters below map icon terms onto the TextView text, size and color calls.
    fun setIcon(
        @StringRes iconRes: Int,
    ) {
        setText(iconRes)
    }

    // The size is in raw pixels, unlike TextView.setTextSize(Float), which uses sp.
    fun setIconSize(size: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setIconColorRes(
        @ColorRes colorRes: Int,
    ) {
        setTextColor(
            ContextCompat.getColor(
                context,
                colorRes,
            ),
        )
    }

    fun setIconColor(
        @ColorInt colorInt: Int,
    ) {
        setTextColor(colorInt)
    }

    fun clearText() {
        text = null
    }
}
