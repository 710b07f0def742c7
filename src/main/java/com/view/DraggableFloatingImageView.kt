/*
 * An image view meant to sit in a WindowManager window; dragging moves the whole window by
 * rewriting its LayoutParams x and y. setWindowLayoutParams must supply the params the view was
 * added with, or touches cannot move it. Moves of under 5px on both axes from the down point are
 * ignored. Releasing after a drag snaps the window to the right edge, and releasing otherwise
 * calls performClick.
 */
package com.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

/**
 * 可拖动的悬浮窗图片按钮
 */
class DraggableFloatingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val windowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * Null until setWindowLayoutParams; while null, each position update and snap is skipped.
     */
    private var layoutParams: WindowManager.LayoutParams? = null

    private var startWindowX = 0f
    private var startWindowY = 0f
    private var startRawX = 0f
    private var startRawY = 0f
    private var moved = false

    /**
     * Screen size is read once, when the view is constructed.
     */
    private val screenSize = Point().also {
        windowManager.defaultDisplay.getSize(it)
    }

    init {
        setScaleType(ImageView.ScaleType.CENTER_CROP)
        setPadding(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4))
    }

    /**
     * 吸附到屏幕右侧边缘
     */
    fun snapToEdge() {
        layoutParams?.let { params ->
            val viewWidth = width
            // 右边留 16dp 边距
            params.x = screenSize.x - viewWidth - dpToPx(16)
            windowManager.updateViewLayout(this, params)
        }
    }

    /**
     * 处理点击事件
     */
    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * 处理触摸事件
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Saves the window origin at touch down; later moves add the total offset from
                // here, not a per-event step.
                layoutParams?.let { params ->
                    startWindowX = params.x.toFloat()
                    startWindowY = params.y.toFloat()
                }
                startRawX = event.rawX
                startRawY = event.rawY
                moved = false
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.rawX - startRawX
                val deltaY = event.rawY - startRawY

                // 判断是否为拖动事件
                if (!moved && abs(deltaX) < 5f && abs(deltaY) < 5f) {
                    return true
                }
                moved = true

                // 更新悬浮窗位置
                layoutParams?.let { params ->
                    params.x = (startWindowX + deltaX).toInt()
                    // The position is not clamped, so the window can be dragged partly off screen.
                    params.y = (startWindowY + deltaY).toInt()
                    windowManager.updateViewLayout(this, params)
                }
                return true
            }

            // ACTION_CANCEL is not handled here and goes to the superclass, so a cancelled drag
            // does not snap.
            MotionEvent.ACTION_UP -> {
                if (moved) {
                    // 拖动结束，吸附到屏幕右侧
                    snapToEdge()
                    return true
                }
                performClick()
                return true
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * 设置悬浮窗布局参数
     */
    fun setWindowLayoutParams(params: WindowManager.LayoutParams) {
        this.layoutParams = params
    }

    /**
     * dp 转 px
     */
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()
}
