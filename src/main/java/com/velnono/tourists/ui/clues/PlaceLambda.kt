package com.velnono.tourists.ui.clues

import l3.q1_2

class PlaceLambda(
	private val placeable: q1_2
) : (q1_2.a_2) -> Unit {
	/**
	 * Always passes (0, 0); the receiver is not otherwise used.
	 */
	fun q1_2.a_2.placeItem() {
		placeable.u(0, 0)
	}

	override fun invoke(p1: q1_2.a_2) {
		p1.placeItem()
	}
}
