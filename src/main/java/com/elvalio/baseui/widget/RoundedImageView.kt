/*
 * Clips its drawing to a rounded rectangle the size of the view before the image is drawn.
 */
package com.elvalio.baseui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view clipped to rounded corners (cornerRadius in px, 6dp by default). */
open class RoundedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * At density 3 the default is 18px. Setting a new value redraws the view.
     */
    var cornerRadius: Float = 6 * resources.displayMetrics.density
        set(value) { field = value; invalidate() }
    private val path = Path()
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        // A radius of 0 or below skips clipping and leaves the corners square.
        if (cornerRadius > 0f) {
            // The path and rect fields are reused but rebuilt on every draw, so the clip follows
            // size changes.
            path.reset()
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
            canvas.clipPath(path)
        }
        super.onDraw(canvas)
    }
}
