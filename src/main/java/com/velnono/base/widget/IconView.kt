/*
 * Draws one string of glyphs from an icon font, centred in the view, with a size and tint read
 * from XML attributes or set in code. The constructor reads the attributes, sets up one TextPaint
 * and applies a background from the same attributes. onMeasure measures the string and fills the
 * shared width and font metrics, and onDraw reuses them, so drawing relies on a measure pass
 * having run first. The setters skip unchanged values and then request a layout or only a redraw.
 */
package com.velnono.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.velnono.base.R
import com.noober.background.BackgroundFactory
import util.DensityUtils
import kotlin.math.roundToInt

class IconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    /**
     * Width of iconText in pixels, stored by onMeasure and read by onDraw for horizontal centring.
     */
    private var textWidth = 0
    private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private var iconSize = DensityUtils.dpToPx(20).toInt()
    private var tintColor = resolveColor(context, R.color.color_333333)
    private var fontResource = R.font.iconfont

    /**
     * Text drawn with the icon font.
     */
    private var iconText = ""

    /**
     * Filled only by onMeasure, so a new text size shows in drawing after the next measure pass.
     */
    private val fontMetrics: Paint.FontMetrics = Paint.FontMetrics()

    init {
        // An attribute missing from XML keeps the default already held in its field.
        context.obtainStyledAttributes(attrs, R.styleable.IconView).apply {
            iconSize = getDimensionPixelSize(R.styleable.IconView_iconSize, iconSize)
            tintColor = getColor(R.styleable.IconView_tint, tintColor)

            fontResource = getResourceId(R.styleable.IconView_fontResource, fontResource)
            iconText = getString(R.styleable.IconView_iconResource) ?: iconText

        }.recycle()

        textPaint.textSize = iconSize.toFloat()
        textPaint.color = tintColor
        // Falls back to the bundled asset when the font resource cannot be loaded
        textPaint.typeface = runCatching {
            ResourcesCompat.getFont(context, fontResource)
        }.getOrElse {
            // Without the icon font (none is bundled here) the glyph strings draw in the default face.
            runCatching { Typeface.createFromAsset(context.assets, "iconfont.ttf") }.getOrDefault(Typeface.DEFAULT)
        }
        BackgroundFactory.setViewBackground(context, attrs, this)

    }

    override fun onDraw(canvas: Canvas) {
        val xPos: Float = ((width - textWidth) / 2f)
        // Puts the glyph's vertical middle on the view's centre: with height 40, top -20 and
        // bottom 5, the baseline lands at 20 - (-15 / 2) = 27.5.
        val yPos: Float = (height / 2f) - ((fontMetrics.bottom + fontMetrics.top) / 2f)
        canvas.drawText(iconText, xPos, yPos, textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textWidth = textPaint.measureText(iconText).roundToInt()
        textPaint.getFontMetrics(fontMetrics)

        val desiredWidth = paddingStart + textWidth + paddingEnd
        val desiredHeight = (paddingTop + (fontMetrics.bottom - fontMetrics.top) + paddingBottom).roundToInt()

        // resolveSize keeps the desired size under UNSPECIFIED, caps it under AT_MOST and takes
        // the spec size under EXACTLY.
        val measuredWidth = resolveSize(desiredWidth, widthMeasureSpec)
        val measuredHeight = resolveSize(desiredHeight, heightMeasureSpec)

        setMeasuredDimension(measuredWidth, measuredHeight)

        this.textWidth = textWidth

    }

    /**
     * Set the icon.
     * @param iconId String resource id.
     */

    fun setIcon(@StringRes iconId: Int) {
        getContext().getString(iconId).apply {
            if (iconText == this) return

            iconText = this
            // A different glyph can change the width, so the view is measured again as well as
            // redrawn.
            requestLayout()
            invalidate()
        }
    }

    fun setIconSize(size: Int) {
        if (iconSize != size) {
            iconSize = size
            textPaint.textSize = size.toFloat()
            // Only a layout is requested; the new size reaches the stored width and metrics
            // through onMeasure.
            requestLayout()
        }
    }

    fun setTint(@ColorInt color: Int) {
        if (tintColor != color) {
            tintColor = color
            textPaint.color = color
            invalidate()
        }
    }


    /**
     * Resolves a color from resources.
     */
    fun resolveColor(context: Context, @ColorRes id: Int): Int {
        return ContextCompat.getColor(context, id)
    }

    /**
     * パラメータでTintColor（Tint）を指定する
     *
     * @param colorRes 色のリソースID
     */
    fun setTintRes(@ColorRes colorRes: Int) {
        context.apply {
            // Goes through setTint, so an unchanged colour causes no redraw.
            setTint(resolveColor(this, colorRes))
        }
    }

}
