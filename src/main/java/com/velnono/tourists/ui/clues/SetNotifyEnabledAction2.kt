package com.velnono.tourists.ui.clues

import androidx.compose.runtime.MutableState as a2_2

import android.content.Context

import notification.NotificationUtils

class SetNotifyEnabledAction2(val context: Context, val enabledState: a2_2<Boolean>) : () -> Unit {
    override fun invoke() {
        // The status is read on each run, and any value other than 1 counts as enabled.
        setNotifyEnabled(enabledState, NotificationUtils.getStatus(context) != 1)
    }
}
