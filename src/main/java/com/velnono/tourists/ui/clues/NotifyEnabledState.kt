package com.velnono.tourists.ui.clues

import androidx.compose.runtime.MutableState

/** Writes the hall's "new order notifications enabled" state (read by the reminder banner). */
fun setNotifyEnabled(state: MutableState<Boolean>, enabled: Boolean) {
    state.value = enabled
}
