/*
 * Draws a full-size rounded track and over it a rounded thumb half the view's width. setProgress
 * clamps its value to 0..1 and redraws.
 */
package com.velnono.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A scroll indicator: a grey track with a red thumb that moves from left (0) to right (1). */
class ScrollProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var progress = 0f

    fun setProgress(value: Float) {
        progress = value.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // A corner radius of half the height gives both bars pill-shaped ends.
        val r = height / 2f
        paint.color = Color.parseColor("#E5E5E5")
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, r, r, paint)
        val thumb = width / 2f
        // The thumb travels over width minus its own width. For width 200 and progress 0.5, left
        // is 50, so the thumb spans 50..150.
        val left = (width - thumb) * progress
        paint.color = Color.parseColor("#EE3943")
        rect.set(left, 0f, left + thumb, height.toFloat())
        canvas.drawRoundRect(rect, r, r, paint)
    }
}
