/*
 * Updates enabledState through setNotifyEnabled, passing true whenever NotificationUtils.getStatus
 * for the context returns anything other than 1.
 */
package com.velnono.tourists.ui.clues

import androidx.compose.runtime.MutableState

import android.content.Context

import notification.NotificationUtils

class SetNotifyEnabledAction2(val context: Context, val enabledState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setNotifyEnabled(enabledState, NotificationUtils.getStatus(context) != 1)
    }
}
