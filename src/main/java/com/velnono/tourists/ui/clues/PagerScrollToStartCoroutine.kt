package com.velnono.tourists.ui.clues

import androidx.compose.foundation.pager.PagerState as a0_2
import kotlinx.coroutines.CoroutineScope as p0_2

class PagerScrollToStartCoroutine(
	private val kitchen: a0_2
) : suspend (p0_2) -> Unit {
	/**
	 * The scope argument is unused; kitchen.i0 is always called with 0.
	 */
	override suspend fun invoke(p1: p0_2) {
		kitchen.scrollToPage(0)
	}
}
