// Renamed Compose names in androidx.compose.ui.unit: l4.h_2.g(value) = Dp constructor (a Dp as its raw float),
// l4.v_2.m(n) = TextUnitKt.getSp(Int) (a TextUnit as itself).
package l4

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object h_2 {
    fun g(value: Float): Float = value
}

object v_2 {
    fun m(value: Int): TextUnit = value.sp
}
