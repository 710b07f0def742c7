package com.velnono.tourists.ui.clues

import a2.a2_2

class TextInvokeLambda(
	private val onText: (String) -> Unit,
	private val state: a2_2
) : () -> Unit {
	
	/**
	 * Trims the text first, so onText never gets leading or trailing whitespace.
	 */
	override fun invoke() {
		onText(state.getText().trim())
	}
}
