/*
 * Placement block that puts the single measured placeable at the layout's top-left corner, offset
 * 0, 0.
 */
package com.velnono.tourists.ui.clues

import androidx.compose.ui.layout.Placeable

class LayoutPlaceableContent(val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layoutScope: Placeable.PlacementScope) {
        with(layoutScope) { placeable.place(0, 0) }
    }
}
