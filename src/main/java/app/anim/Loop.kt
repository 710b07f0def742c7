package app.anim

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

/** Pulses the view (scale 1 to 1.1 and back); with repeat it keeps pulsing, else it pulses once. */
fun View.loop(repeat: Boolean) {
    startAnimation(ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f).apply {
        duration = 600
        repeatMode = Animation.REVERSE
        repeatCount = if (repeat) Animation.INFINITE else 1
    })
}
