// Renamed Compose name m1.o_2 = androidx.compose.foundation.shape.RoundedCornerShapeKt: h(dp) = RoundedCornerShape(Dp)
// (the Dp as its raw float, which the library's RoundedCornerShape-0680j_4 takes).
package m1

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object o_2 {
    fun h(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
}
