// Renamed Compose name q1.n5_2 = androidx.compose.material.TextKt: b(...) = Text(String, ...) in its lowered JVM form
// (Text--4IGK_g: colors and text units as packed longs, then composer, changed, changed1 and the default mask).
package q1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

object n5_2 {
    private val text = Class.forName("androidx.compose.material.TextKt")

    /** fontSize is a TextUnit or its packed long (0L when defaulted). */
    fun b(
        text: String?, modifier: Modifier?, color: Long, fontSize: Any, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        a2.LoweredCall.call(
            this.text, "Text", false, null, text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
            textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer,
            changed, changed1, defaults
        )
    }
}
