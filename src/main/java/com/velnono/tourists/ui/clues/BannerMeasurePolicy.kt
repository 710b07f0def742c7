package com.velnono.tourists.ui.clues

import androidx.compose.ui.unit.Constraints
import androidx.compose.runtime.MutableFloatState as v1_2
import androidx.compose.ui.layout.Measurable as o0_2
import androidx.compose.ui.layout.MeasureResult as r0_2
import androidx.compose.ui.layout.MeasureScope as t0_2

class BannerMeasurePolicy(
	private val sliderValue: v1_2
) : (t0_2, o0_2, Constraints) -> r0_2 {
	fun t0_2.measure(measurables: o0_2, constraints: Constraints): r0_2 {
		val placeable = measurables.measure(constraints)
		// Keep the stored value in step with the measured height
		if (sliderValue.value != placeable.height.toFloat()) {
			// Writing only on change skips a redundant write on every measure pass.
			sliderValue.value = placeable.height.toFloat()
		}
		// Size comes from R1() and L1(), the same L1() stored above.
		return layout(
			placeable.width,
			placeable.height,
			placementBlock = PlaceLambda(
				placeable = placeable
			)
		)
	}

	override fun invoke(p1: t0_2, p2: o0_2, p3: Constraints): r0_2 {
		return p1.measure(p2, p3)
	}
}
