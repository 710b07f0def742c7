package com.velnono.tourists.ui.clues

import androidx.compose.ui.layout.Placeable as q1_2

class PlaceLambda(
	private val placeable: q1_2
) : (q1_2.PlacementScope) -> Unit {
	/**
	 * Always passes (0, 0); the receiver is not otherwise used.
	 */
	fun q1_2.PlacementScope.placeItem() {
		placeable.place(0, 0)
	}

	override fun invoke(p1: q1_2.PlacementScope) {
		p1.placeItem()
	}
}
