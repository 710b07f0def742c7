/*
 * Suspending block that jumps the pager to its first page without animation.
 */
package com.velnono.tourists.ui.clues

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PagerScrollToStartCoroutine(
	private val kitchen: PagerState
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(p1: CoroutineScope) {
		kitchen.scrollToPage(0)
	}
}
