/*
 * Draws a four-stop horizontal slider for distance or duration and turns a drag into one of the
 * stops. onSizeChanged must run before any touch release, since it fills pointSpacing and
 * pointPositions, which drawing and selectNearestItem read. While a finger is down, onTouchEvent
 * only records touchX and redraws, so the draw methods color by finger position. On release or
 * cancel, selectNearestItem snaps to a stop, stores it in currentData and notifies
 * onItemSelectedListener, after which drawing colors by currentData. setStrsType swaps the value
 * and label sets and resets to the second stop.
 */
package com.filter

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.velnono.base.R
import util.dp

/**
 * Description: 筛选弹框的距离和时长选择框
 */
@StabilityInferred(parameters = 0)
class FilterSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    val defaultHeight = 37.dp
    private val unselectedColor = ContextCompat.getColor(context, R.color.color_EEEEEE)
    private val selectedColor = ContextCompat.getColor(context, R.color.color_FF3E33)
    private val normalTextColor = ContextCompat.getColor(context, R.color.color_999999)
    private val selectedTextColor = ContextCompat.getColor(context, R.color.color_FF3E33)
    private val lineWidth = 2.dp
    private val dotRadius = 5.dp

    private var pointSpacing = 0f
    private val lineY: Float
        get() = paddingTop + dotRadius
    private val pointStartX: Float get() = paddingLeft + dotRadius
    /**
     * Label baseline: 38dp below the track center, moved up by the font's top metric, which is
     * negative.
     */
    private val textY: Float
        get() = lineY + 38.dp + paint.fontMetrics.top

    /**
     * Parallel to the label lists: index i of values and labels describes the same stop, and the
     * draw loops assume equal lengths.
     */
    private val meterValues = floatArrayOf(0.5f, 1f, 2f, 5f)
    private val minuteValues = floatArrayOf(15f, 30f, 60f, 90f)
    private var values: FloatArray = meterValues
    private val minuteLabels = listOf("15分", "30分", "60分", "90分")
    private val meterLabels = listOf("500m", "1km", "2km", "5km")
    private var labels = meterLabels
    private val pointPositions = mutableListOf<Float>()

    private var touchX = 0f
    var currentData = 1f
        get() {
            if (field == 500f) {
                field /= 1000
            }
            return field
        }
        private set
    private var isTouching = false


    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12.dp
        style = Paint.Style.FILL
    }

    /**
     * Animates the target's layout height between 0 and defaultHeight plus padding; padding is
     * read once when the wrapper is built.
     */
    class TripViewWrapper(private val target: FilterSelectorView) {
        private val heightAnimator = ObjectAnimator.ofFloat(
            this, "height", 0f, (target.defaultHeight + target.paddingTop + target.paddingBottom)
        )
        var isExpanded = false

        fun toggle() {
            if (isExpanded) collapse()
            else expand()
        }

        fun expand() {
            heightAnimator.start()
            isExpanded = true
        }

        fun collapse() {
            isExpanded = false
            heightAnimator.reverse();
        }

        @Keep
        fun setHeight(height: Float) {
            val layoutParams = target.layoutParams
            layoutParams.height = height.toInt()
            target.layoutParams = layoutParams
        }
    }

    /**
     * Drawn last in onDraw, so this red line from the first dot to the finger lies over the
     * segments and dots while dragging.
     */
    private fun drawProgress(canvas: Canvas) {
        if (isTouching) {
            paint.color = selectedColor
            paint.strokeWidth = lineWidth
            canvas.drawLine(pointStartX, lineY, touchX, lineY, paint)
        }
    }

    /**
     * Draws values.size - 1 segments between neighboring dots. A segment is red when its right end
     * is at or left of the finger, or, when idle, when the stop at its right end is at most
     * currentData. For example, with meters and currentData 2, the 0.5–1 and 1–2 segments are red
     * and 2–5 is grey.
     */
    private fun drawSegments(canvas: Canvas) {
        val y = lineY
        var currentX = pointStartX
        val pointCount = values.size

        paint.strokeWidth = lineWidth
        for (i in 0 until pointCount - 1) {
            val nextX = currentX + pointSpacing
            if (isTouching) {
                if (nextX <= touchX)
                    paint.color = selectedColor
                else paint.color = unselectedColor
            } else {
                if (values[i + 1] <= currentData) paint.color = selectedColor
                else paint.color = unselectedColor
            }
            canvas.drawLine(currentX, y, nextX, y, paint)
            currentX = nextX
        }
    }

    /**
     * The first dot is always red; while touching, a dot turns red once its center is no more than
     * dotRadius right of the finger.
     */
    private fun drawDots(canvas: Canvas) {
        val y = lineY
        var currentX = pointStartX
        val pointCount = values.size
        paint.strokeWidth = 0f
        for (i in 0 until pointCount) {
            if (isTouching) {
                if (currentX <= (touchX + dotRadius) || i == 0) {
                    paint.color = selectedColor
                } else paint.color = unselectedColor
                canvas.drawCircle(currentX, y, dotRadius, paint)
            } else {
                if (values[i] <= currentData || i == 0) {
                    paint.color = selectedColor
                } else paint.color = unselectedColor
                canvas.drawCircle(currentX, y, dotRadius, paint)
            }
            currentX += pointSpacing
        }
    }

    /**
     * The first label's left edge lines up with the first dot's left edge, and the last label's
     * right edge with the last dot's right edge; the rest are centered. At most one label is
     * highlighted, because the isTouchNear ranges don't overlap and the values are distinct.
     */
    private fun drawLabels(canvas: Canvas) {
        val x = pointStartX
        val pointCount = values.size
        val y = textY
        var currentX = x
        var dx: Float
        for (i in 0 until pointCount) {
            when (i) {
                0 -> {
                    dx = -dotRadius
                    paint.textAlign = Paint.Align.LEFT
                }

                pointCount - 1 -> {
                    dx = dotRadius
                    paint.textAlign = Paint.Align.RIGHT
                }

                else -> {
                    dx = 0f
                    paint.textAlign = Paint.Align.CENTER
                }
            }

            if (isTouching) {
                if (isTouchNear(currentX)) {
                    paint.color = selectedTextColor
                } else paint.color = normalTextColor
            } else {
                if (values[i] == currentData) {
                    paint.color = selectedTextColor
                } else paint.color = normalTextColor
            }
            canvas.drawText(labels[i], currentX + dx, y, paint)
            currentX += pointSpacing
        }
    }

    /**
     * 思路：通过touchX遍历每个点位和点位之间
     */
    private fun selectNearestItem(x: Float) {
        var index = 0
        // Boundaries lie half a spacing from each stop. Example: with stops at 15, 115, 215 and
        // 315 px, x ≤ 65 picks the first and x > 265 the last, while x = 165 falls in (65, 165]
        // and the loop picks index 1.
        if (x <= pointPositions[0] + pointSpacing / 2) {
            currentData = values[0]
        } else if (x > pointPositions[pointPositions.size - 1] - pointSpacing / 2) {
            currentData = values[pointPositions.size - 1]
            index = pointPositions.size - 1
        } else {
            // isTouchNear tests touchX, which onTouchEvent sets to this same x just before the
            // call; the middle ranges tile (first + s/2, last − s/2], so one of them matches.
            for (i in 1 until pointPositions.size - 1) {
                if (isTouchNear(pointPositions[i])) {
                    currentData = values[i]
                    index = i
                    break
                }
            }
        }
        onItemSelectedListener?.invoke(index, values[index])
    }

    override fun onDraw(canvas: Canvas) {
        drawLabels(canvas)
        drawSegments(canvas)
        drawDots(canvas)
        drawProgress(canvas)
    }

    /**
     * Width takes the spec's size whatever its mode. Height asks for defaultHeight plus padding
     * and lets resolveSize clamp it to an AT_MOST bound or replace it with an EXACTLY size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measureTutorialHeight = (defaultHeight + paddingTop + paddingBottom).toInt()
        measureTutorialHeight =
            resolveSize(measureTutorialHeight, heightMeasureSpec)
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), measureTutorialHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Usable width minus one dot diameter, split into gaps. Example: w = 330 with no padding
        // and dotRadius 15 px gives (330 − 30) / 3 = 100. Both value sets have four entries, so
        // the spacing stays valid after setStrsType.
        pointSpacing = (w - paddingLeft - paddingRight - dotRadius * 2) / (values.size - 1)
        pointPositions.clear()
        var measureX = pointStartX
        for (i in values.indices) {
            pointPositions.add(measureX)
            measureX += pointSpacing
        }
    }

    /**
     * Returning true for every event keeps this view the target of the whole gesture. CANCEL is
     * handled like UP, so an interrupted drag still snaps to a stop.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 如果是第一个触摸感应下来，那么需要请求父布局不要拦截后续事件，以保证每次都能拿到前面的DOWN和MOVE事件
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            isTouching = true
            // 设置父布局不拦截触摸事件
            parent.requestDisallowInterceptTouchEvent(true)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchX = event.x
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                touchX = event.x
                invalidate()
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                touchX = event.x
                selectNearestItem(event.x)
                isTouching = false
                invalidate()
            }

            else -> {}
        }
        return true
    }

    /**
     * Type 0 selects distances and any other value selects durations. Either way the selection
     * resets to the second stop and the listener is told index 1.
     */
    fun setStrsType(type: Int) {
        if (type == 0) {
            labels = meterLabels
            values = meterValues
            currentData = 1f
        } else {
            labels = minuteLabels
            values = minuteValues
            currentData = 30f
        }
        onItemSelectedListener?.invoke(1, currentData)
        invalidate()
    }

    /**
     * True when touchX lies in (x − s/2, x + s/2]; a point exactly between two stops goes to the
     * left one.
     */
    private fun isTouchNear(x: Float): Boolean {
        return (touchX > x - pointSpacing / 2 && touchX <= x || touchX <= x + pointSpacing / 2 && touchX > x)
    }

    var onItemSelectedListener: ((index: Int, value: Float) -> Unit)? = null

}
