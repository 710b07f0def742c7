/*
 * Raises the track value to the slider value when larger, keeping a running maximum; slider 5 over
 * track 3 sets the track to 5.
 */
package com.velnono.tourists.ui.clues

import androidx.compose.runtime.MutableFloatState

class UpdateMaxValueLambda(
	private val sliderValue: MutableFloatState,
	private val sliderTrack: MutableFloatState
) : () -> Unit {
	override fun invoke() {
		if (sliderValue.floatValue > sliderTrack.floatValue) {
			sliderTrack.floatValue = sliderValue.floatValue
		}
	}
}
