/*
 * Countdown that keeps a dialog's confirm button grey for four seconds while showing the seconds
 * left. When it ends, the button turns red and is armed to close the dialog and save a preference
 * flag.
 */
package com.velnono.homemodule.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velnono.homemodule.R
import app.common.PrefsStore

/**
 * Runs for 4000 ms in total with a tick every 1000 ms.
 */
class ConfirmCountdownTimer(
    private val dialogConfirmBtn: TextView,
    private val activity: HouseDetailActivity,
    private val shareDialog: Dialog
) : CountDownTimer(4000, 1000) {

    override fun onFinish() {
        dialogConfirmBtn.text = "我知道了"
        dialogConfirmBtn.background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(activity, R.color.color_f7323f))
            cornerRadius = 4f
        }
        // onTick never changes clickability, so only the finished timer makes the button
        // clickable.
        dialogConfirmBtn.isClickable = true
        dialogConfirmBtn.isFocusable = true
        dialogConfirmBtn.setOnClickListener {
            shareDialog.dismiss()
            // The flag is written only when the armed button is clicked, not when the timer ends.
            PrefsStore.putBoolean("show_share_house_dialog", true)
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 2999 ms left shows as "2S".
        dialogConfirmBtn.text = "我知道了 ${millisUntilFinished / 1000}S"
        dialogConfirmBtn.background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(activity, R.color.color_999999))
            cornerRadius = 4f
        }
    }
}
