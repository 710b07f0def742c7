/*
 * Renders a glyph from the bundled icon font as text. The string resource holds the glyph's
 * character, and the font is loaded from resources each time the function composes. The size is
 * converted so the glyph keeps its dp size whatever the user's font-scale setting is.
 */
package titlebar

import android.graphics.Typeface
import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import com.velnono.base.R

@Composable
fun FontIcon(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    size: Dp = 12.dp,
    color: Color = Color(0xFF333333)
) {
    val context = LocalContext.current
    // Falls back to the bundled asset when the font resource can't be loaded
    val typeface = try {
        ResourcesCompat.getFont(context, R.font.iconfont)
    } catch (ex: Throwable) {
        Typeface.createFromAsset(context.assets, "iconfont.ttf")
    }
    val fontFamily = FontFamily(typeface!!)
    val density = LocalDensity.current
    // The size goes dp to px to sp, and toSp divides by fontScale. So 12.dp at fontScale 1.3 gives
    // about 9.23sp, which still renders 12dp tall and ignores the system text-size preference.
    Text(
        stringResource(textRes),
        modifier = modifier,
        color = color,
        fontSize = with(density) { size.toPx().toSp() },
        fontFamily = fontFamily
    )
}
