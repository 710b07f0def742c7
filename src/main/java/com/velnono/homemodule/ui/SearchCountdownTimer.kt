/*
 * Counts down three seconds, ticking once per second; its tick and finish callbacks do nothing.
 */
package com.velnono.homemodule.ui

import android.os.CountDownTimer

class SearchCountdownTimer: CountDownTimer(3 * 1000, 1 * 1000) {

    override fun onFinish() {
    }

    override fun onTick(millisUntilFinished: Long) {
    }
}
