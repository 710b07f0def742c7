package icons

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import titlebar.FontIcon

/** A glyph of the app's icon font ([FontIcon] under the names the order hall passes). */
@Composable
fun IconFont(@StringRes iconId: Int, color: Color, size: Dp, modifier: Modifier = Modifier) {
    FontIcon(modifier = modifier, textRes = iconId, size = size, color = color)
}
