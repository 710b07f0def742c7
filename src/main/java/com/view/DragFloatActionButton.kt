/*
 * A FloatingActionButton that can be dragged inside its parent and slides to a side when released.
 * A touch down records raw screen coordinates. Movement past 5px starts a drag, after which each
 * move shifts the button by the distance since the previous event, clamped to the parent's bounds.
 * After a drag, releasing it calls attachToEdge; short touches go to the superclass, so clicks
 * still work.
 */
package com.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.jvm.JvmOverloads
import kotlin.math.sqrt

/**
 * 可拖动浮动按钮
 */
class DragFloatActionButton
    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0,
    ) : FloatingActionButton(context, attributeSet, defStyle) {
        private var touchDownX = 0f
        private var touchDownY = 0f
        private var dragging = false

        // 设置水波纹颜色
        init {
            // Changes the ripple color only when the background is a RippleDrawable.
            if (background is RippleDrawable) {
                (background as RippleDrawable).setColor(ColorStateList.valueOf(Color.GRAY))
            }
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            val rawX = event.rawX
            val rawY = event.rawY

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Reset at the start of each gesture, so a new touch is a click until it moves
                    // far enough.
                    dragging = false
                    touchDownX = rawX
                    touchDownY = rawY
                    // 按钮按下后让父布局不再拦截触摸
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX = rawX - touchDownX
                    val deltaY = rawY - touchDownY

                    if (!dragging) {
                        // The reference point moves only while dragging, so this distance is
                        // measured from the down point; a delta of (3,4) gives exactly 5, which
                        // does not start a drag.
                        dragging = sqrt((deltaX * deltaX + deltaY * deltaY).toDouble()) > 5
                    }

                    if (dragging) {
                        // x and y include the current translation, so adding the delta since the
                        // last event moves the button by that step.
                        var newX = x + deltaX
                        var newY = y + deltaY

                        val parentView = parent as View

                        // 限制范围
                        newX = newX.coerceIn(0f, (parentView.width - width).toFloat())
                        // The lower bound also subtracts the status bar height, which keeps the
                        // button higher than the parent's bottom edge.
                        newY = newY.coerceIn(0f, (parentView.height - height - statusBarHeight).toFloat())

                        // 使动画跟随手指移动
                        animate()
                            .x(newX)
                            .y(newY)
                            .setDuration(0)
                            .start()

                        // Moving the reference point makes the next delta incremental rather than
                        // measured from the down point.
                        touchDownX = rawX
                        touchDownY = rawY
                        return true
                    }
                    // Below the threshold the superclass still handles the move, so the pressed
                    // state and click behave normally.
                    return super.onTouchEvent(event)
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                    -> {
                    // Lets the parent intercept touches again for later gestures.
                    parent.requestDisallowInterceptTouchEvent(false)
                    // Returning true after a drag keeps the superclass from handling this up
                    // event, so no click fires.
                    if (dragging) {
                        attachToEdge()
                        return true
                    }
                }
            }
            return super.onTouchEvent(event)
        }

        private var edgePadding = 0f
        private var attachLeft = true

        /** Gap kept between the button and the side it settles on after a drag. */
        fun setEdgePadding(padding: Number) { edgePadding = padding.toFloat() }

        /** false: the button always settles on the right side. */
        fun setEnableAttachLeft(enable: Boolean) { attachLeft = enable }

        private fun attachToEdge() {
            val parentWidth = (parent as View).width
            // The button goes left only when that is allowed and its center is left of the
            // parent's midpoint; for example parent 1080, width 150, x 400 gives a center of 475 <
            // 540, so left.
            val left = attachLeft && x + width / 2f < parentWidth / 2f
            animate().x(if (left) edgePadding else parentWidth - width - edgePadding).setDuration(150).start()
        }

        // Looks up the system status_bar_height dimension once, falling back to 0 if it is not
        // found.
        private val statusBarHeight: Int by lazy {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        }
    }
