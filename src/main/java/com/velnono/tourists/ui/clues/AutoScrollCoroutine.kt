package com.velnono.tourists.ui.clues

import androidx.compose.foundation.pager.PagerState as a0_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope as p0_2
import kotlinx.coroutines.delay

class AutoScrollCoroutine(
	private val kitchen: a0_2,
	private val coroutineScope: p0_2
) : suspend (p0_2) -> Unit {
	override suspend fun invoke(p1: p0_2) {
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
