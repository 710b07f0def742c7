package com.velnono.tourists.ui.clues

import androidx.compose.foundation.pager.PagerState as a0_2
import kotlinx.coroutines.CoroutineScope as p0_2

class EmitStateCoroutine(
	private val onStateChange: (ClueState) -> Unit,
	private val kitchen:a0_2
) : suspend (p0_2) -> Unit {
	/**
	 * The scope argument is unused; each run emits a fresh PagerPage.
	 */
	override suspend fun invoke(p1: p0_2) {
		onStateChange(ClueState.PagerPage(kitchen))
	}
}
