package com.velnono.homemodule.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The prize wheel: a ring of eight cells, prize levels 1..7 and 0 (no prize). Tapping starts the
 * spin and the start callback (which asks for the result); the spin slows down onto the cell set
 * by setPrize, then the stop callback runs. Disabled, it ignores taps.
 */
class LotteryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var onStart: (() -> Unit)? = null
    private var onStop: (() -> Unit)? = null
    private var prize: Int? = null
    private var current = 0
    private var spinning = false
    private var steps = 0

    fun setOnGameStartCallback(callback: () -> Unit) { onStart = callback }
    fun setOnGameStopCallback(callback: () -> Unit) { onStop = callback }

    /** The level the spin stops on (0: no prize). */
    fun setPrize(level: Int) { prize = level.coerceIn(0, 7) }

    init {
        setOnClickListener {
            if (spinning || !isEnabled) return@setOnClickListener
            spinning = true; prize = null; steps = 0
            onStart?.invoke()
            post(::step)
        }
    }

    private fun step() {
        current = (current + 1) % 8
        steps++
        invalidate()
        val target = prize
        if (target != null && steps >= 16 && current == target) {
            spinning = false
            onStop?.invoke()
        } else {
            postDelayed(::step, if (target == null) 60L else 60L + steps * 4)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val cell = minOf(width, height) / 3f
        paint.textSize = cell / 4
        var i = 0
        for (pos in listOf(0, 1, 2, 5, 8, 7, 6, 3)) {
            val x = pos % 3 * cell; val y = pos / 3 * cell
            paint.color = if (i == current) Color.parseColor("#EE3943") else Color.parseColor("#FFE0B2")
            canvas.drawRect(x + 4, y + 4, x + cell - 4, y + cell - 4, paint)
            paint.color = Color.parseColor("#333333")
            canvas.drawText(if (i == 0) "谢谢参与" else "${i}等奖", x + cell / 2, y + cell / 2, paint)
            i++
        }
        paint.color = if (isEnabled) Color.parseColor("#EE3943") else Color.GRAY
        canvas.drawRect(cell + 4, cell + 4, 2 * cell - 4, 2 * cell - 4, paint)
        paint.color = Color.WHITE
        canvas.drawText("抽奖", 1.5f * cell, 1.5f * cell, paint)
    }
}
