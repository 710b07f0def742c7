package com.velnono.tourists.ui.clues

import androidx.compose.ui.layout.Placeable as q1_2

class LayoutPlaceableContent(val placeable: q1_2) : (q1_2.PlacementScope) -> Unit {
    override fun invoke(layoutScope: q1_2.PlacementScope) {
        // Places the placeable at position 0,0 of the layout.
        with(layoutScope) { placeable.place(0, 0) }
    }
}
