/*
 * Suspending block that reports the pager state to the state-change callback as
 * ClueState.PagerPage, ignoring its scope argument.
 */
package com.velnono.tourists.ui.clues

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class EmitStateCoroutine(
	private val onStateChange: (ClueState) -> Unit,
	private val kitchen:PagerState
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(p1: CoroutineScope) {
		onStateChange(ClueState.PagerPage(kitchen))
	}
}
