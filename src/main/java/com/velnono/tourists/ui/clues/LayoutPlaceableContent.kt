package com.velnono.tourists.ui.clues

import l3.q1_2

class LayoutPlaceableContent(val placeable: q1_2) : (q1_2.a_2) -> Unit {
    override fun invoke(layoutScope: q1_2.a_2) {
        // Places the placeable at position 0,0 of the layout.
        q1_2.a_2.u(layoutScope, this.placeable, 0, 0, 0.0F, 4, null)
    }
}
