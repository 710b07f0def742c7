/*
 * Callable that simply forwards each invocation to the wrapped click callback.
 */
package com.velnono.tourists.ui.clues

class InvokeLambda(
	private val onClick: () -> Unit
) : () -> Unit {
	override fun invoke() {
		onClick()
	}
}
