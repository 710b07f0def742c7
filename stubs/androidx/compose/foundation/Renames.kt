// Renamed Compose names in androidx.compose.foundation (1.7.6), in the JVM form the lowered code calls them
// (colors as packed longs, Dp as floats, default masks):
// c_2.c(modifier, color, shape) = background-bw27NRU, c_2.d(..., mask, unused) = its $default (bit 2: RectangleShape);
// e_2.e(modifier, enabled, onClickLabel, role, onClick, mask, unused) = clickable-XHw0xAI$default,
// e_2.c(modifier, interactionSource, indication, enabled, onClickLabel, role, onClick, mask, unused) = clickable-O2vRcR0$default.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

object c_2 {
    fun c(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    fun d(modifier: Modifier, color: Long, shape: Shape?, mask: Int, unused: Any?): Modifier =
        modifier.background(Color(color.toULong()), if ((mask and 2) != 0 || shape == null) RectangleShape else shape)
}

object e_2 {
    fun e(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: (() -> Unit)?, mask: Int, unused: Any?): Modifier =
        modifier.clickable(
            enabled = if ((mask and 1) != 0) true else enabled,
            onClickLabel = if ((mask and 2) != 0) null else onClickLabel,
            role = if ((mask and 4) != 0) null else role,
            onClick = onClick ?: {}
        )

    fun c(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int, unused: Any?
    ): Modifier =
        modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = if ((mask and 4) != 0) true else enabled,
            onClickLabel = if ((mask and 8) != 0) null else onClickLabel,
            role = if ((mask and 16) != 0) null else role,
            onClick = onClick
        )
}
