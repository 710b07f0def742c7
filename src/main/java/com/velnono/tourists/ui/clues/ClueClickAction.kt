/*
 * Click handler that sends ClueState.Retry to the event callback.
 */
package com.velnono.tourists.ui.clues

class ClueClickAction(private val onEvent: (ClueState) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(ClueState.Retry)
    }
}
