package com.velnono.homemodule.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The reward burst over the VIP draw: grows in and fades out once, then tells its end listener. */
class MineVanAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var onEnd: (() -> Unit)? = null

    fun setOnAnimEndListener(listener: () -> Unit) { onEnd = listener }

    fun startAnim() {
        scaleX = 0.5f; scaleY = 0.5f; alpha = 1f
        animate().scaleX(1.2f).scaleY(1.2f).alpha(0f).setDuration(800)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) { onEnd?.invoke() }
            }).start()
    }
}
