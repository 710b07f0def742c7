package com.velnono.tourists.ui.clues

import androidx.compose.runtime.MutableState as a2_2

class OpenCluesAction(val flagState: a2_2<Boolean>) : () -> Unit {
    /**
     * Sets the grab flag to true; repeated calls change nothing further.
     */
    override fun invoke() {flagState.value = true}
}
