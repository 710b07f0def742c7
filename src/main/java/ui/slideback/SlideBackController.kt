/*
 * Drives swipe-to-go-back for an Activity: attach must run first to read the screen width and
 * inflate the indicator, then onTouchEvent is fed raw touch events. A press inside the left edge
 * strip adds the indicator to the decor view, centred on the finger. Each move updates its
 * vertical position and stretch. Lifting at an x of at least a third of the screen width calls
 * onBackPressed, and the indicator is removed after every up or cancel.
 */
package ui.slideback

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velnono.base.R
import com.velnono.base.widget.SlideBackView
import util.DensityUtils
import kotlin.math.abs

/**
 * Activity 滑动返回
 */
internal class SlideBackController {
    var startX = 0f
    var sliding = false
    var slideThreshold = 0f

    var activity: Activity? = null
    var contentView: View? = null
    var decorView: ViewGroup? = null
    var params: FrameLayout.LayoutParams? = null
    var slideBackView: SlideBackView? = null
    var viewHeight = 0

    //禁用/启用 右滑返回功能
    var isEnabled: Boolean = true
    fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        //滑动返回总开关
        if (!isEnabled) {
            return false
        }
        val rawX = motionEvent.rawX
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = motionEvent.rawX
                // The parent check skips the add when the indicator is already attached, because
                // addView on a view that has a parent throws.
                if (rawX <= EdgeDimens.edgeWidth && contentView!!.parent == null) {
                    sliding = true
                    // Centres the indicator vertically on the finger: with viewHeight 200 and rawY
                    // 500, the top margin is 400.
                    params!!.topMargin = (motionEvent.rawY - viewHeight * 0.5f).toInt()
                    slideBackView!!.updateSlideDistance(abs(rawX))
                    decorView!!.addView(contentView, params)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = rawX - startX
                if (sliding) {
                    // The stretch grows at half the drag distance and stops updating once the drag
                    // exceeds the threshold; with a threshold of 360, dx 200 gives 100.
                    if (abs(dx) <= slideThreshold) {
                        slideBackView!!.updateSlideDistance(abs(dx) / 2)
                    }
                    params!!.topMargin = (motionEvent.rawY - viewHeight * 0.5f).toInt()
                    contentView!!.layoutParams = params
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (sliding) {
                    // Only ACTION_UP can go back, while CANCEL just removes the indicator. The
                    // test uses the absolute lift position rawX, not dx.
                    if (motionEvent.action == MotionEvent.ACTION_UP && rawX >= slideThreshold) {
                        activity!!.onBackPressed()
                    }
                    decorView!!.removeView(contentView)
                }
                sliding = false
                slideBackView!!.updateSlideDistance(0f)
            }
            else -> {}
        }
        // Returns true only while a gesture that began at the edge is being tracked.
        return sliding
    }

    fun attach(activity: Activity) {
        this.activity = activity
        val windowManager = activity.windowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        //最小拉动宽度
        slideThreshold = metrics.widthPixels.toFloat() / 3
        /**
         * 右滑实现原理
         * 当右滑 触发时，contentView（内含 slideBackView）将会添加到decorView。
         * 手指抬起时,将会再次 移除。
         */
        decorView = activity.window.decorView as ViewGroup
        //初始化布局
        val width = DensityUtils.toPx(SlideBackView.WIDTH).toInt()
        viewHeight = DensityUtils.toPx(SlideBackView.HEIGHT).toInt()
        // One params object is reused for every gesture; only topMargin changes per event.
        params = FrameLayout.LayoutParams(width, viewHeight)
        // Inflated against decorView for layout params but not attached, since onTouchEvent adds
        // and removes it per gesture.
        contentView = LayoutInflater.from(activity).inflate(R.layout.view_slideback, decorView, false)

        slideBackView = contentView!!.findViewById(R.id.slideBackView)
    }
}
