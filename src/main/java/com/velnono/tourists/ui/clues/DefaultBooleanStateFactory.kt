package com.velnono.tourists.ui.clues

import a2.a2_2
import a2.y3_2

class DefaultBooleanStateFactory() : () -> a2_2<Boolean> {
    override fun invoke(): a2_2<Boolean> {
        // The produced flag starts at true rather than false.
        return y3_2.l(true, null, 2, null)
    }
}
