package com.velnono.homemodule.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A 3x3 prize board: cells 0-7 run round the edge (cell n holds prize level n, cell 0 "谢谢参与"),
 * the middle is the start button. A tap while enabled and idle starts the light running and calls the
 * start callback. After setPrize the light runs one more lap, stops on that prize's cell and calls
 * the stop callback set by then.
 */
class LotteryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var onStart: (() -> Unit)? = null
    private var onStop: (() -> Unit)? = null
    private var lit = 0
    private var running = false
    private var stepsLeft = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val ring = intArrayOf(0, 1, 2, 5, 8, 7, 6, 3)
    private val step = object : Runnable {
        override fun run() {
            lit = (lit + 1) % 8
            invalidate()
            if (stepsLeft > 0) stepsLeft--
            if (stepsLeft == 0) {
                running = false
                onStop?.invoke()
            } else postDelayed(this, 60)
        }
    }

    init {
        minimumWidth = (240 * resources.displayMetrics.density).toInt()
        minimumHeight = minimumWidth
        setOnClickListener {
            if (isEnabled && !running) {
                running = true
                stepsLeft = -1
                post(step)
                onStart?.invoke()
            }
        }
    }

    fun setOnGameStartCallback(callback: () -> Unit) { onStart = callback }

    fun setOnGameStopCallback(callback: () -> Unit) { onStop = callback }

    /** The level the running light stops on (levels outside 0-7 count as 0). */
    fun setPrize(level: Int) {
        val target = if (level in 0..7) level else 0
        stepsLeft = 8 + (target - lit + 8) % 8
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = resolveSize(minimumWidth, widthMeasureSpec)
        setMeasuredDimension(w, resolveSize(w, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cell = width / 3f
        paint.textSize = cell / 5
        for (i in 0 until 9) {
            val x = (i % 3) * cell
            val y = (i / 3) * cell
            val index = ring.indexOf(i)
            paint.color = when {
                index < 0 -> Color.parseColor("#FF3433")
                index == lit -> Color.parseColor("#FFD54F")
                else -> Color.parseColor("#FFF3E0")
            }
            canvas.drawRect(x + 4, y + 4, x + cell - 4, y + cell - 4, paint)
            paint.color = if (index < 0) Color.WHITE else Color.DKGRAY
            val label = if (index < 0) "抽奖" else if (index == 0) "谢谢参与" else "${index}等奖"
            canvas.drawText(label, x + cell / 2, y + cell / 2 + paint.textSize / 3, paint)
        }
    }
}
