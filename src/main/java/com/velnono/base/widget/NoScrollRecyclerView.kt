/*
 * A RecyclerView that does not react to dragging: its own touch events go only to a gesture
 * detector, which turns a single tap into a click on the list itself.
 */
package com.velnono.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.BackgroundFactory

open class NoScrollRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val gestureDetector: GestureDetector

    init {
        BackgroundFactory.setViewBackground(context, attrs, this)
        gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    performClick()
                    return true
                }

                override fun onDown(e: MotionEvent): Boolean {
                    // Claiming the down event keeps the gesture's later events coming, so the tap
                    // can be detected.
                    return true
                }
            }
        )
    }

    override fun onTouchEvent(e: MotionEvent) = gestureDetector.onTouchEvent(e)

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // Never intercepting leaves touches on items to the item views.
        return false
    }

}
