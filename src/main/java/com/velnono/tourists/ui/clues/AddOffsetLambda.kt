package com.velnono.tourists.ui.clues

import androidx.compose.runtime.MutableFloatState as v1_2

class AddOffsetLambda(private val sliderTrack: v1_2) : (Float) -> Unit {
	fun addOffset(delta: Float) {
		// Accumulates with no clamping, e.g. 100 plus -30 gives 70.
		sliderTrack.floatValue = sliderTrack.floatValue + delta
	}

	override fun invoke(p1: Float) {
		addOffset(p1)
	}
}
