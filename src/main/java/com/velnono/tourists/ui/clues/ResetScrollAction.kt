/*
 * Click handler that sets the position state back to 0.
 */
package com.velnono.tourists.ui.clues

import androidx.compose.runtime.MutableIntState

class ResetScrollAction(val positionState: MutableIntState) : () -> Unit {
    override fun invoke() {positionState.intValue = 0}
}
