package com.velnono.homemodule.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The reward burst over the VIP dialogs: startAnim grows and fades the view in, then tells the end listener. */
class MineVanAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private var onEnd: (() -> Unit)? = null

    fun setOnAnimEndListener(listener: () -> Unit) { onEnd = listener }

    fun startAnim() {
        scaleX = 0.3f
        scaleY = 0.3f
        alpha = 0f
        animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(600).withEndAction { onEnd?.invoke() }.start()
    }
}
