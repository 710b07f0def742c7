/*
 * Keeps a drag distance, set through updateSlideDistance or updateOffset, and draws a translucent
 * dark bulge from the left edge with a white chevron sized by that distance. Nothing is drawn
 * while the distance is 0.
 */
package com.velnono.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/** The edge bulge with a back arrow that grows while the user drags from the left edge (up to WIDTH dp). */
class SlideBackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var distance = 0f
    private val bg = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(160, 0, 0, 0) }
    private val arrow = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE; style = Paint.Style.STROKE; strokeWidth = 4f; strokeCap = Paint.Cap.ROUND
    }
    private val path = Path()

    fun updateSlideDistance(d: Float) {
        // Clamps the distance to 0..view width. Before layout the width is 0, so only negatives
        // are cut. For width 120, d 150 gives 120 and d -5 gives 0.
        distance = d.coerceIn(0f, width.toFloat().takeIf { it > 0 } ?: d.coerceAtLeast(0f))
        invalidate()
    }

    fun updateOffset(d: Float) = updateSlideDistance(d)

    override fun onDraw(canvas: Canvas) {
        if (distance <= 0f) return
        val h = height.toFloat()
        path.reset()
        path.moveTo(0f, 0f)
        // Two cubic curves run from the top-left corner out to the tip at (distance, h/2) and back
        // to the bottom-left corner.
        path.cubicTo(0f, h / 4, distance, h * 3 / 8, distance, h / 2)
        path.cubicTo(distance, h * 5 / 8, 0f, h * 3 / 4, 0f, h)
        path.close()
        canvas.drawPath(path, bg)
        // For distance 60, cx is 30 and s is 10, so the lines go (35, h/2-10) to (25, h/2) to (35,
        // h/2+10), a chevron pointing left.
        val cx = distance / 2
        val s = distance / 6
        canvas.drawLine(cx + s / 2, h / 2 - s, cx - s / 2, h / 2, arrow)
        canvas.drawLine(cx - s / 2, h / 2, cx + s / 2, h / 2 + s, arrow)
    }

    companion object {
        const val WIDTH = 40f
        const val HEIGHT = 200f
    }
}
