package com.velnono.tourists.ui.clues

import androidx.compose.runtime.MutableState as a2_2

class ShowCluesAction(val flagState: a2_2<Boolean>) : () -> Unit {
    /**
     * Only ever writes true to the grab flag, like OpenCluesAction.
     */
    override fun invoke() {flagState.value = true}
}
