package titlebar

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private val fontIcon by lazy {
    Class.forName("titlebar.FontIconKtKt").methods.first { it.name.startsWith("FontIcon") && it.parameterCount == 7 }
}

/**
 * [FontIcon] in the lowered form compiled code calls it: size as raw dp, color as its packed long, then composer,
 * changed and the default mask.
 */
fun FontIcon(modifier: Modifier?, textRes: Int, size: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
    fontIcon.invoke(null, modifier, textRes, size, color, composer, changed, defaults)
}
