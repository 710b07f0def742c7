// Renamed members of Compose 1.7.6 classes as the lowered Compose code of this package calls them (the members
// have other names in the library, so they are reached through these extensions):
// Composer.c = consume (internal Compose API: the opt-in stays here, out of the lowered code); Color.Companion b
// (w() = White, s() = Transparent, n = box), Color.M = unbox; TextStyle.Companion.k = copy$default;
// TextFieldDefaults a (l = textFieldColors, o = outlinedTextFieldColors, lowered form); TextAlign.Companion.g = box.
@file:OptIn(InternalComposeApi::class)
@file:Suppress("NOTHING_TO_INLINE")

package app.compose

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

inline fun <T> Composer.c(local: CompositionLocal<T>): T = consume(local)

val Color.Companion.b: Color.Companion get() = this
fun Color.Companion.w(): Long = White.value.toLong()
fun Color.Companion.s(): Long = Transparent.value.toLong()
fun Color.Companion.n(packed: Long): Color = Color(packed.toULong())
fun Color.M(): Long = value.toLong()

/** copy$default of [args]: the style, its 24 values (colors and text units packed), the default mask and null. */
fun TextStyle.Companion.k(vararg args: Any?): TextStyle =
    a2.LoweredCall.call(TextStyle::class.java, "copy", true, null, *args) as TextStyle

val TextFieldDefaults.a: TextFieldDefaults get() = this
/** textFieldColors: 21 packed colors, then composer, changed, changed1, changed2 and the default mask. */
fun TextFieldDefaults.l(vararg args: Any?): TextFieldColors =
    a2.LoweredCall.call(TextFieldDefaults::class.java, "textFieldColors", false, this, *args) as TextFieldColors
/** outlinedTextFieldColors in the same form. */
fun TextFieldDefaults.o(vararg args: Any?): TextFieldColors =
    a2.LoweredCall.call(TextFieldDefaults::class.java, "outlinedTextFieldColors", false, this, *args) as TextFieldColors


fun TextAlign.Companion.g(value: TextAlign): TextAlign = value
