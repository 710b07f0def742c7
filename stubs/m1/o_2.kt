// Renamed Compose name m1.o_2 = androidx.compose.foundation.shape.RoundedCornerShapeKt: h(dp) = RoundedCornerShape(Dp),
// c(percent) = RoundedCornerShape(percent: Int).
package m1

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object o_2 {
    fun h(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
    fun c(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
