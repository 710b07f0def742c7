/*
 * Lets the attached activity go back with a rightward swipe from its left edge. attach measures
 * the screen and inflates an indicator. The activity then forwards touches to onTouchEvent, which
 * adds the indicator to the decor view on a down within EDGE_DP, moves it with the finger, and
 * removes it on up or cancel. All state sits in this singleton and belongs to whichever activity
 * attached last.
 */
package app.ui.common

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.common.StringUtils2
import com.velnono.base.R
import com.velnono.base.widget.SlideBackView
import kotlin.math.abs

/**
 * 从屏幕左侧边缘右滑返回
 */
object SlideBackHelper {

    const val EDGE_DP = 16
    /**
     * Set by attach() and cleared by detach(); while they are null, onTouchEvent starts no slide.
     */
    private var activity: Activity? = null
    private var rootView: ViewGroup? = null
    private lateinit var layoutParams: FrameLayout.LayoutParams
    private var slideView: View? = null
    private var slideBackView: SlideBackView? = null

    /**
     * Indicator height in pixels. Half of it is subtracted from the touch Y so the indicator is
     * centred on the finger.
     */
    private var touchOffset: Int = 0
    private var startX = 0f
    /**
     * One third of the screen width in pixels, for example 360 on a screen 1080 px wide.
     */
    private var slideThreshold = 0f
    private var isDragging = false

    fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        val activity = activity ?: return false
        val rootView = rootView!!
        val slideView = slideView!!
        val slideBackView = slideBackView!!
        val moveX = motionEvent.rawX
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = moveX
                if (moveX <= StringUtils2.dp2px(activity, EDGE_DP.toFloat())) {
                    // A parentless indicator means no slide is running. Adding a view that already
                    // has a parent would throw.
                    if (slideView.parent == null) {
                        isDragging = true
                        layoutParams.topMargin = (motionEvent.rawY - touchOffset * 0.5f).toInt()
                        slideBackView.updateOffset(abs(moveX))
                        rootView.addView(slideView, layoutParams)
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = moveX - startX
                if (isDragging) {
                    // Past the threshold the indicator keeps its last offset; below it, half of
                    // the distance moved is shown.
                    if (abs(dx) <= slideThreshold) {
                        slideBackView.updateOffset(abs(dx) / 2)
                    }
                    layoutParams.topMargin = (motionEvent.rawY - touchOffset * 0.5f).toInt()
                    // Reassigning the changed params requests a new layout, which changing the
                    // margin alone does not.
                    slideView.layoutParams = layoutParams
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    // Only the raw X at lift counts, not the distance: with a threshold of 360, a
                    // slide from 10 to 400 goes back. A cancel never goes back.
                    if (motionEvent.action == MotionEvent.ACTION_UP && moveX >= slideThreshold) {
                        activity.onBackPressed()
                    }
                    rootView.removeView(slideView)
                }
                isDragging = false
                slideBackView.updateOffset(0f)
            }
        }
        // Returns true while a slide is running, so the caller can consume the event.
        return isDragging
    }

    fun attach(activity: Activity) {
        this.activity = activity
        slideThreshold = activity.windowManager.run {
            DisplayMetrics().apply { defaultDisplay.getMetrics(this) }.widthPixels.toFloat() / 3
        }
        rootView = activity.window.decorView as ViewGroup
        val width = StringUtils2.dp2px(activity, SlideBackView.WIDTH)
        touchOffset = StringUtils2.dp2px(activity, SlideBackView.HEIGHT)
        layoutParams = FrameLayout.LayoutParams(width, touchOffset)
        slideView = LayoutInflater.from(activity).inflate(R.layout.view_slideback, rootView, false)
        slideBackView = slideView!!.findViewById<SlideBackView>(R.id.slideBackView)
    }

    /**
     * Drops the activity and its views so the singleton does not keep them; call from the
     * activity's onDestroy. Another activity attached since then is kept.
     */
    fun detach(activity: Activity) {
        if (this.activity !== activity) return
        this.activity = null
        rootView = null
        slideView = null
        slideBackView = null
        isDragging = false
    }
}
