/*
 * Accumulates each received delta into a shared float state; deltas of 3 then -1 add 2 overall.
 */
package com.velnono.tourists.ui.clues

import androidx.compose.runtime.MutableFloatState

class AddOffsetLambda(private val sliderTrack: MutableFloatState) : (Float) -> Unit {
	fun addOffset(delta: Float) {
		sliderTrack.floatValue = sliderTrack.floatValue + delta
	}

	override fun invoke(p1: Float) {
		addOffset(p1)
	}
}
