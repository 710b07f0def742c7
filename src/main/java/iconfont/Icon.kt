package iconfont

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import titlebar.FontIcon

/** A glyph of the app's icon font, tinted ([FontIcon] under the names the coupon row passes). */
@Composable
fun Icon(@StringRes icon: Int, size: Dp, tint: Color) {
    FontIcon(textRes = icon, size = size, color = tint)
}
