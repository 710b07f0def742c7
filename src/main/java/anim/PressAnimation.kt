package anim

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** While pressed the view shrinks a little and springs back on release; the view's own click still fires. */
@SuppressLint("ClickableViewAccessibility")
fun View.applyPressAnimation(enabled: Boolean) {
    if (!enabled) return setOnTouchListener(null)
    setOnTouchListener { v, e ->
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
        }
        false
    }
}
