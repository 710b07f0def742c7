/*
 * Click handler that sets the given flag state to true.
 */
package com.velnono.tourists.ui.clues

import androidx.compose.runtime.MutableState

class ShowCluesAction(val flagState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {flagState.value = true}
}
