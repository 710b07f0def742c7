package com.velnono.tourists.ui.clues

import androidx.compose.runtime.MutableState as a2_2

class HideCluesAction(val flagState: a2_2<Boolean>) : () -> Unit {
    /**
     * Writes true to the grab flag; repeated calls have no further effect.
     */
    override fun invoke() {flagState.value = true}
}
