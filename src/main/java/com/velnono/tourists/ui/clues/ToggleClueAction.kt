/*
 * Click handler that sends ClueState.Submit to the event callback.
 */
package com.velnono.tourists.ui.clues

class ToggleClueAction(private val onEvent: (ClueState) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(ClueState.Submit)
    }
}
