package com.velnono.tourists.ui.clues

import androidx.compose.runtime.MutableFloatState as v1_2

class UpdateMaxValueLambda(
	private val sliderValue: v1_2,
	private val sliderTrack: v1_2
) : () -> Unit {
	override fun invoke() {
		// Only raises sliderTrack, never lowers it, so the larger value wins.
		if (sliderValue.floatValue > sliderTrack.floatValue) {
			sliderTrack.floatValue = sliderValue.floatValue
		}
	}
}
