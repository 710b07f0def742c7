/*
 * Turns a "#RRGGBB" or "#AARRGGBB" string into a Compose Color, deciding the format by length
 * alone and returning null for any other length.
 */
package app.common

import androidx.compose.ui.graphics.Color

class HexColorParser {
    // Accepts "#RRGGBB" (made opaque) or "#AARRGGBB"
    fun String.toComposeColor(): Color? {
        val len = length
        if (len == 7) {
            val color = removePrefix("#")
            // Six hex digits fill only the low 24 bits, so OR-ing 0xFF000000 gives full alpha;
            // "#102030" becomes 0xFF102030.
            return Color(color.toLong(16) or 0xFF000000L)
        }
        return if (len == 9) {
            val color2 = removePrefix("#")
            Color(color2.toLong(16))
        } else {
            null
        }
    }
}
