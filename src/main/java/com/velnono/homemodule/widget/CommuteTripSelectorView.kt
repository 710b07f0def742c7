/*
 * A horizontal slider that lays out four fixed minute values as dots on a track, with a text label
 * above each dot, and lets the user drag to pick one. onSizeChanged computes the gap between dots
 * and caches each dot's x in pointXs, which the draw helpers and updateSelection read. Touch
 * events set dragging and touchX, and while dragging the drawing follows the finger. On release,
 * updateSelection snaps to a dot, stores currentData and notifies onItemSelectedListener. The
 * nested wrapper animates the view's layout height between zero and its full height.
 */
package com.velnono.homemodule.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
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

import com.velnono.homemodule.R

import kotlin.jvm.JvmOverloads

import util.DensityUtils

@StabilityInferred(parameters = 0)
class CommuteTripSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val defaultHeight = DensityUtils.dpToPx(37)
    private val inactiveColor = ContextCompat.getColor(context, R.color.color_eeeeee)
    private val activeColor = ContextCompat.getColor(context, R.color.color_f7323f)
    private val textColor = ContextCompat.getColor(context, R.color.color_999999)
    private val activeTextColor = ContextCompat.getColor(context, R.color.color_f7323f)
    private val lineWidth = DensityUtils.dpToPx(2)
    private val pointRadius = DensityUtils.dpToPx(4)


    //具体数据
    private val data = intArrayOf(15, 30, 60, 90)
    private val labels = mutableListOf<String>()

    /**
     * Starts at 30. When not dragging, dots, segments and labels are coloured by comparing data
     * values against this.
     */
    var currentData = 30
        private set

    private val pointXs = mutableListOf<Float>()

    /**
     * The dot centres sit pointRadius above the bottom padding, so the circles are not clipped at
     * the bottom edge.
     */
    private val lineY: Float
        get() = height - paddingBottom - pointRadius

    private val pointStartX: Float
        get() = (paddingLeft + pointRadius)

    /**
     * fontMetrics.top is negative, so subtracting it moves the baseline down, which puts the top
     * of the text 29dp above the track.
     */
    private val textY: Float
        get() = lineY - DensityUtils.dpToPx(29) - paint.fontMetrics.top


    // 两点间px距离
    private var pointSpacing = 0f

    var onItemSelectedListener: ((index: Int, data: Int) -> Unit)? = null

    /**
     * Labels are built in the same order as data, so labels[index] always matches data[index].
     */
    init {
        for (index in data.indices) {
            labels.add(data[index].toString() + "分")
        }
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = DensityUtils.dpToPx(12)
        style = Paint.Style.FILL
    }

    private var dragging = false

    // 触点 x坐标
    private var touchX = 0f

    /**
     * While dragging, this draws an active line from the first dot to the finger, on top of the
     * track drawn before it.
     */
    fun drawDragIndicator(canvas: Canvas) {
        if (!dragging) {
            return
        }
        paint.strokeWidth = lineWidth
        paint.color = activeColor
        canvas.drawLine(pointStartX, lineY, touchX, lineY, paint)
    }

    fun drawTrack(canvas: Canvas) {
        val lineY = this.lineY
        var startX = this.pointStartX
        val size = data.size

        paint.strokeWidth = lineWidth

        // start to end
        for (index in 0 until size - 1) {
            val stopX = startX + pointSpacing
            if (dragging) {
                if (stopX <= touchX) {
                    paint.color = activeColor
                } else {
                    paint.color = inactiveColor
                }
            } else {
                paint.color = if (data[index + 1] <= currentData) activeColor else inactiveColor
            }
            canvas.drawLine(startX, lineY, stopX, lineY, paint)
            startX = stopX
        }
    }

    fun drawDots(canvas: Canvas) {
        val lineY = this.lineY
        var startX = this.pointStartX
        val size = data.size

        paint.strokeWidth = 0f

        // start to end
        for (index in 0 until size) {
            if (dragging) {
                // The first dot is always active. Other dots light once the finger is within
                // pointRadius to the left of their centre or anywhere past it.
                paint.color = if (startX <= (touchX + pointRadius) || index == 0) {
                    activeColor
                } else {
                    inactiveColor
                }
            } else {
                paint.color = if (data[index] <= currentData || index == 0) activeColor else inactiveColor
            }
            canvas.drawCircle(startX, lineY, pointRadius, paint)
            startX += pointSpacing
        }
    }

    fun drawLabels(canvas: Canvas) {
        val size = data.size
        val y = this.textY
        var startX = this.pointStartX

        // start to end
        for (index in 0 until size) {
            val offset: Float
            // The first label is left-aligned at the first dot's left edge and the last is
            // right-aligned at the last dot's right edge, which keeps both inside the view. Middle
            // labels are centred on their dots.
            when (index) {
                0 -> {
                    paint.textAlign = Paint.Align.LEFT
                    offset = -pointRadius
                }

                size - 1 -> {
                    paint.textAlign = Paint.Align.RIGHT
                    offset = pointRadius
                }

                else -> {
                    paint.textAlign = Paint.Align.CENTER
                    offset = 0f
                }
            }
            if (dragging) {
                paint.color = if (this.isTouchingItem(startX)) activeTextColor else textColor
            } else {
                paint.color = if (data[index] == currentData) activeTextColor else textColor
            }
            canvas.drawText(labels[index], startX + offset, y, paint)
            startX += pointSpacing
        }
    }

    override fun onDraw(canvas: Canvas) {
        drawLabels(canvas)
        drawTrack(canvas)
        drawDots(canvas)
        drawDragIndicator(canvas)
    }

    /**
     * Height wraps defaultHeight plus vertical padding unless the parent's spec limits it. Width
     * always takes the spec size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = View.resolveSize(
            (defaultHeight + paddingTop + paddingBottom).toInt(), heightMeasureSpec
        )
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The usable width minus one dot diameter is split into size - 1 gaps. For example, w =
        // 1000 with no padding and a radius of 12 gives (1000 - 24) / 3 ≈ 325.3.
        pointSpacing = ((w - paddingLeft - paddingRight) - pointRadius * 2) / (data.size - 1)

        // Cache point x positions
        pointXs.clear()
        var startX = pointStartX
        for (index in data.indices) {
            pointXs.add(startX)
            startX += pointSpacing
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            dragging = true
            // This stops a scrolling parent from taking over horizontal drags once a touch starts
            // here.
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

            // CANCEL also commits a selection from the last x it received.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                touchX = event.x
                updateSelection(event.x)
                dragging = false
                invalidate()
            }
        }
        return true
    }

    /**
     * Anything up to half a gap past the first dot selects index 0, and anything more than half a
     * gap before the last dot selects the last index. The middle dots are matched through
     * isTouchingItem, which reads touchX, so touchX must already hold x. With dots at 12, 312, 612
     * and 912, x = 500 matches 612 and sets 60.
     */
    fun updateSelection(x: Float) {
        val selectedIndex: Int
        if (x <= pointXs[0] + pointSpacing / 2) {
            // Start item
            selectedIndex = 0
            currentData = data[0]
        } else if (x > pointXs[pointXs.size - 1] - pointSpacing / 2) {
            // End item
            selectedIndex = pointXs.size - 1
            currentData = data[pointXs.size - 1]
        } else {
            // Normal selection
            var find = 0
            for (index in 1 until pointXs.size - 1) {
                if (isTouchingItem(pointXs[index])) {
                    currentData = data[index]
                    find = index
                    break
                }
            }
            selectedIndex = find
        }
        onItemSelectedListener?.invoke(selectedIndex, data[selectedIndex])
    }

    fun setCurrentDate(data: Int){
        currentData = data
        invalidate()
    }

    /**
     * This is true when touchX lies in (x - spacing/2, x + spacing/2]. A point exactly halfway
     * between two dots therefore belongs to the left dot.
     */
    fun isTouchingItem(x: Float): Boolean {
        return touchX > x - pointSpacing / 2 && touchX <= x || touchX <= pointSpacing / 2 + x && touchX > x
    }

    /**
     * Expands and collapses the selector by animating a "height" property on this wrapper. Each
     * frame is passed to progressListener as a 0..1 fraction of fullHeight.
     */
    @StabilityInferred(parameters = 0)
    class TripViewWrapper(
        val view: CommuteTripSelectorView, val progressListener: ((Float) -> Unit)? = null
    ) {

        val fullHeight: Float = view.defaultHeight + view.paddingTop + view.paddingBottom
        /**
         * The animator is created after fullHeight is set, so it animates from 0 up to the final
         * value. It reaches setHeight by property name.
         */
        val animator = ObjectAnimator.ofFloat(this, "height", 0f, fullHeight)

        init {
            if (progressListener != null) {
                animator.addUpdateListener { updateProgress(this, it) }
            }
        }

        var isExpanded = false

        fun collapse() {
            isExpanded = false
            // reverse plays back from the current animated value to 0.
            animator.reverse()
        }

        fun expand() {
            animator.start()
            isExpanded = true
        }

        fun toggle() {
            if (isExpanded) {
                collapse()
            } else {
                expand()
            }
        }

        /**
         * The method is kept because it is reached only by name through the ObjectAnimator.
         */
        @Keep @Suppress("Unused")
        fun setHeight(height: Float) {
            val layoutParams = view.layoutParams
            layoutParams.height = height.toInt()
            // The params object is reassigned so the view requests a new layout at the new height.
            view.layoutParams = layoutParams
        }

        companion object {
            private fun updateProgress(
                wrapper: TripViewWrapper, animation: ValueAnimator
            ) {
                wrapper.progressListener?.invoke(((animation.animatedValue as Float) / wrapper.fullHeight))
            }
        }
    }
}
