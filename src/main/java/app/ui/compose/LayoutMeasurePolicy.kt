/*
 * Measures every child against the same incoming constraints, sizes the layout from those
 * measurements and stacks the children in list order, so later ones draw on top.
 */
package app.ui.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

// Places every child at the origin; the layout takes the largest child width and height.
object LayoutMeasurePolicy: MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val mapTo = ArrayList<Placeable>(measurables.size)
        for (i in measurables.indices) {
            // Each child gets the parent's constraints unchanged, whatever size its siblings take.
            mapTo += measurables[i].measure(constraints)
        }
        var width = 0
        for (i in mapTo.indices) {
            width = max(width, mapTo[i].width)
        }
        val w = width
        var height = 0
        for (i in mapTo.indices) {
            height = max(height, mapTo[i].height)
        }
        // Example: children of 40x10 and 20x30 give a 40x30 layout; with no children it is 0x0.
        return layout(w, height) {
            for (i in mapTo.indices) {
                with(mapTo[i]) { place(0, 0) }
            }
        }
    }
}
