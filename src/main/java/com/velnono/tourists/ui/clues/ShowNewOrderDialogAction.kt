/*
 * Shows a BltMessageDialog with a title, message and confirm text about new-order notifications,
 * and wires its buttons to SetNotifyEnabledAction. It does nothing unless the activity is a
 * FragmentActivity, because the dialog is shown through that activity's support fragment manager.
 */
package com.velnono.tourists.ui.clues

import androidx.compose.runtime.MutableState

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.elvalio.baseui.dialog.BltMessageDialog

import compose.clues.ComposeDialogHost

class ShowNewOrderDialogAction(val activity: Activity,
    val host: ComposeDialogHost,
    val context: Context,
    val enabledState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (this.activity is FragmentActivity) {
            val dialog = BltMessageDialog()
            dialog.setTitle("新单通知提醒")
            dialog.setMessage("开启房源星通知,准客新单消息第一时间获取")
            dialog.setButtonType(2)
            dialog.setConfirmText("去开启")
            val fragmentManager = this.activity.supportFragmentManager
            dialog.show(fragmentManager)
            // The listener is attached after show, and it is what dismisses the dialog and may
            // update enabledState.
            dialog.setOnButtonClickListener(SetNotifyEnabledAction(host, dialog, context, enabledState))
        }
    }
}
