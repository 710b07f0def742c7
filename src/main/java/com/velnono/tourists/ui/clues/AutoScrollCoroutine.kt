package com.velnono.tourists.ui.clues

import j1.a0_2
import ja1.i_2
import ja1.p0_2
import ja1.z0_2

class AutoScrollCoroutine(
	private val kitchen: a0_2,
	private val coroutineScope: p0_2
) : suspend (p0_2) -> Unit {
	override suspend fun invoke(p1: p0_2) {
		// After a pause, move on to the next page, wrapping around at the end
		val next = if (kitchen.N() > 1) {
			// Reached only when N() > 1, so the modulo never divides by zero. N()=3, x()=2 gives
			// 0.
			z0_2.b(3000L)
			(kitchen.x() + 1) % kitchen.N()
		} else return
		
		i_2.e(coroutineScope) {
			kitchen.p(next)
		}
	}
}
