package com.velnono.user.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import com.velnono.base.widget.BltTextView

/** "获取验证码" label that counts 60 s down after a code was sent and can't be tapped meanwhile. */
class SmsCodeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BltTextView(context, attrs) {
    private var timer: CountDownTimer? = null

    fun startCountDown() {
        timer?.cancel()
        isEnabled = false
        timer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(left: Long) { text = "${left / 1000}s" }
            override fun onFinish() { isEnabled = true; text = "获取验证码" }
        }.start()
    }

    override fun onDetachedFromWindow() { timer?.cancel(); super.onDetachedFromWindow() }
}
