/*
 * Layout policy that measures one child with the incoming constraints, records its height in a
 * shared float state, and reports a layout of exactly the child's size whose placement is
 * delegated to PlaceLambda.
 */
package com.velnono.tourists.ui.clues

import androidx.compose.ui.unit.Constraints
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope

class BannerMeasurePolicy(
	private val sliderValue: MutableFloatState
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
	fun MeasureScope.measure(measurables: Measurable, constraints: Constraints): MeasureResult {
		val placeable = measurables.measure(constraints)
		// Keep the stored value in step with the measured height
		if (sliderValue.value != placeable.height.toFloat()) {
			sliderValue.value = placeable.height.toFloat()
		}
		return layout(
			placeable.width,
			placeable.height,
			placementBlock = PlaceLambda(
				placeable = placeable
			)
		)
	}

	override fun invoke(p1: MeasureScope, p2: Measurable, p3: Constraints): MeasureResult {
		return p1.measure(p2, p3)
	}
}
