/*
 * Button listener for the notification dialog. Button index 0 passes a SetNotifyEnabledAction2 to
 * host.runOnActivity, and every click, whatever its index, then dismisses the dialog.
 */
package com.velnono.tourists.ui.clues

import androidx.compose.runtime.MutableState

import android.content.Context

import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog

import compose.clues.ComposeDialogHost

class SetNotifyEnabledAction(
    val host: ComposeDialogHost,
    val dialog: BltMessageDialog,
    val context: Context,
    val enabledState: MutableState<Boolean>,
) : BltBaseDialog.OnButtonClickListener {
    override fun onClick(baseDialog: BltBaseDialog, index: Int) {
        if (index == 0) {
            host.runOnActivity(SetNotifyEnabledAction2(context, enabledState))
        }

        dialog.dismiss()
    }
}
