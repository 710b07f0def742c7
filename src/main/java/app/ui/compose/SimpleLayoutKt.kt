/*
 * Wraps Compose Layout with the stateless LayoutMeasurePolicy object, so every call reuses one
 * policy instance.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

@Composable
fun SimpleLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val measurePolicy = LayoutMeasurePolicy

    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}
