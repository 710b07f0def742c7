package com.velnono.tourists.ui.clues

import androidx.compose.runtime.MutableState as a2_2

class TextInvokeLambda(
	private val onText: (String) -> Unit,
	private val state: a2_2<String>
) : () -> Unit {
	
	/**
	 * Trims the text first, so onText never gets leading or trailing whitespace.
	 */
	override fun invoke() {
		onText(state.value.trim())
	}
}
