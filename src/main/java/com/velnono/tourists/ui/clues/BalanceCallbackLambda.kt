/*
 * Wraps each incoming string as ClueState.Balance and forwards it to the state-change callback.
 */
package com.velnono.tourists.ui.clues

class BalanceCallbackLambda(
	private val onStateChange: (ClueState) -> Unit
) : (String) -> Unit {
	fun emitBalance(value: String) {
		onStateChange(ClueState.Balance(value))
	}

	override fun invoke(p1: String) {
		emitBalance(p1)
	}
}
