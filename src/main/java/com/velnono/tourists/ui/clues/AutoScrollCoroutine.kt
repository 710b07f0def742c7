package com.velnono.tourists.ui.clues

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AutoScrollCoroutine(
	private val kitchen: PagerState,
	private val coroutineScope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(p1: CoroutineScope) {
		// After a pause, move on to the next page, wrapping around at the end
		val next = if (kitchen.pageCount > 1) {
			// Reached only when N() > 1, so the modulo never divides by zero. N()=3, x()=2 gives
			// 0.
			delay(3000L)
			(kitchen.currentPage + 1) % kitchen.pageCount
		} else return
		
		coroutineScope.launch {
			kitchen.animateScrollToPage(next)
		}
	}
}
