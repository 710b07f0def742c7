/*
 * On invocation, passes the state's current text to the callback with surrounding whitespace
 * trimmed.
 */
package com.velnono.tourists.ui.clues

import androidx.compose.runtime.MutableState

class TextInvokeLambda(
	private val onText: (String) -> Unit,
	private val state: MutableState<String>
) : () -> Unit {
	
	override fun invoke() {
		onText(state.value.trim())
	}
}
