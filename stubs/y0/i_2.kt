// Renamed Compose name y0.i_2 = androidx.compose.foundation.BorderKt: g(modifier, width, color, shape) = border-xT4_qwU.
package y0

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object i_2 {
    fun g(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(Dp(width), Color(color.toULong()), shape)
}
