/*
 * Factory that returns a new Compose boolean state starting as true on each call.
 */
package com.velnono.tourists.ui.clues

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class DefaultBooleanStateFactory() : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(true)
    }
}
