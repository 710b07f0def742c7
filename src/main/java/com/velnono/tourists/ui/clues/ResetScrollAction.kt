package com.velnono.tourists.ui.clues

import androidx.compose.runtime.MutableIntState as x1_2

class ResetScrollAction(val positionState: x1_2) : () -> Unit {
    /**
     * Stores 0 in the position state, going back to the start.
     */
    override fun invoke() {positionState.intValue = 0}
}
