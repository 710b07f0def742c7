package com.velnono.tourists.ui.clues

import j1.a0_2
import ja1.p0_2

class PagerScrollToStartCoroutine(
	private val kitchen: a0_2
) : suspend (p0_2) -> Unit {
	/**
	 * The scope argument is unused; kitchen.i0 is always called with 0.
	 */
	override suspend fun invoke(p1: p0_2) {
		kitchen.i0(0)
	}
}
