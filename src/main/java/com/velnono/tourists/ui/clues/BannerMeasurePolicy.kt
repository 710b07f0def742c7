package com.velnono.tourists.ui.clues

import a2.v1_2
import l3.o0_2
import l3.r0_2
import l3.t0_2

class BannerMeasurePolicy(
	private val sliderValue: v1_2
) : (t0_2, o0_2, l4.b_2) -> r0_2 {
	fun t0_2.measure(measurables: o0_2, constraints: l4.b_2): r0_2 {
		val placeable = measurables.g1(constraints)
		// Keep the stored value in step with the measured height
		if (sliderValue.getSliderValueCopy() != placeable.L1().toFloat()) {
			// Writing only on change skips a redundant write on every measure pass.
			sliderValue.setSliderValueCopy(placeable.L1().toFloat())
		}
		// Size comes from R1() and L1(), the same L1() stored above.
		return q(
			placeable.R1(),
			placeable.L1(),
			placementBlock = PlaceLambda(
				placeable = placeable
			)
		)
	}

	override fun invoke(p1: t0_2, p2: o0_2, p3: l4.b_2): r0_2 {
		return p1.measure(p2, p3)
	}
}
