/*
 * Placement block that puts the captured placeable at the parent's top-left corner, offset zero.
 */
package com.velnono.tourists.ui.clues

import androidx.compose.ui.layout.Placeable

class PlaceLambda(
	private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {
	fun Placeable.PlacementScope.placeItem() {
		placeable.place(0, 0)
	}

	override fun invoke(p1: Placeable.PlacementScope) {
		p1.placeItem()
	}
}
