// Renamed Compose names in androidx.compose.foundation.layout (1.7.6), in the JVM form the lowered code calls them
// (Dp as raw floats, default masks): f_2.b = columnMeasurePolicy, l_2.d = rowMeasurePolicy (composer, changed); k_2 = PaddingKt (o = padding(start, top,
// end, bottom)$default, m = padding(horizontal, vertical)$default, l = padding(horizontal, vertical), b =
// PaddingValues(horizontal, vertical)); n_2 = SizeKt (h = fillMaxWidth$default, i = height, B = width, w = size);
// j_2.f = offset(x, y)$default.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object f_2 {
    private val column = Class.forName("androidx.compose.foundation.layout.ColumnKt")

    fun b(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        a2.LoweredCall.call(column, "columnMeasurePolicy", false, null, vertical, horizontal, composer, changed) as MeasurePolicy
}

object l_2 {
    private val row = Class.forName("androidx.compose.foundation.layout.RowKt")

    fun d(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        a2.LoweredCall.call(row, "rowMeasurePolicy", false, null, horizontal, vertical, composer, changed) as MeasurePolicy
}

object k_2 {
    fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, unused: Any?): Modifier =
        modifier.padding(
            start = if ((mask and 1) != 0) 0.dp else Dp(start),
            top = if ((mask and 2) != 0) 0.dp else Dp(top),
            end = if ((mask and 4) != 0) 0.dp else Dp(end),
            bottom = if ((mask and 8) != 0) 0.dp else Dp(bottom)
        )

    fun m(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, unused: Any?): Modifier =
        modifier.padding(
            horizontal = if ((mask and 1) != 0) 0.dp else Dp(horizontal),
            vertical = if ((mask and 2) != 0) 0.dp else Dp(vertical)
        )

    fun l(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))

    fun b(horizontal: Float, vertical: Float): PaddingValues = PaddingValues(horizontal = Dp(horizontal), vertical = Dp(vertical))
}

object n_2 {
    fun h(modifier: Modifier, fraction: Float, mask: Int, unused: Any?): Modifier =
        modifier.fillMaxWidth(if ((mask and 1) != 0) 1f else fraction)

    fun i(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    fun B(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    fun w(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
}

object j_2 {
    fun f(modifier: Modifier, x: Float, y: Float, mask: Int, unused: Any?): Modifier =
        modifier.offset(x = if ((mask and 1) != 0) 0.dp else Dp(x), y = if ((mask and 2) != 0) 0.dp else Dp(y))
}
