package com.velnono.tourists.ui.clues

import androidx.compose.runtime.MutableState as a2_2
import androidx.compose.runtime.mutableStateOf

class DefaultBooleanStateFactory() : () -> a2_2<Boolean> {
    override fun invoke(): a2_2<Boolean> {
        // The produced flag starts at true rather than false.
        return mutableStateOf(true)
    }
}
