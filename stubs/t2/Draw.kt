// Renamed Compose names in androidx.compose.ui.draw: t2.h_2.a(modifier, shape) = clip, t2.r_2.a(modifier, degrees) = rotate.
package t2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Shape

object h_2 {
    fun a(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

object r_2 {
    fun a(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)
}
