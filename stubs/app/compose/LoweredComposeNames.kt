// Renamed members of Compose 1.7.6 classes as the lowered Compose code of this package calls them (the members
// have other names in the library, so they are reached through these extensions):
// Composer: J = startRestartGroup, L = endRestartGroup, W = startReplaceableGroup, h0 = endReplaceableGroup,
// x = changed(Any?), Z = changedInstance, y = changed(Boolean), C = changed(Int), e = skipping, q = skipToGroupEnd,
// X = rememberedValue, Q = updateRememberedValue, h = currentCompositionLocalMap, K = applier, m = startReusableNode,
// H = inserting, l = createNode, i = useNode, j = endNode, c = consume, b = apply;
// ScopeUpdateScope.a = updateScope; Function3.I0 = invoke; Color.Companion b (w() = White,
// s() = Transparent, n = box), Color.M = unbox; TextStyle.Companion.k = copy$default;
// TextFieldDefaults a (l = textFieldColors, o = outlinedTextFieldColors, lowered form); TextAlign.Companion.g = box.
@file:OptIn(InternalComposeApi::class)
@file:Suppress("NOTHING_TO_INLINE")

package app.compose

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

inline fun Composer.J(key: Int): Composer = startRestartGroup(key)
inline fun Composer.L(): ScopeUpdateScope? = endRestartGroup()
inline fun ScopeUpdateScope.a(noinline block: (Composer, Int) -> Unit) = updateScope(block)
inline fun Composer.W(key: Int) = startReplaceableGroup(key)
inline fun Composer.h0() = endReplaceableGroup()
inline fun Composer.x(value: Any?): Boolean = changed(value)
inline fun Composer.Z(value: Any?): Boolean = changedInstance(value)
inline fun Composer.y(value: Boolean): Boolean = changed(value)
inline fun Composer.C(value: Int): Boolean = changed(value)
inline fun Composer.e(): Boolean = skipping
inline fun Composer.q() = skipToGroupEnd()
inline fun Composer.X(): Any? = rememberedValue()
inline fun Composer.Q(value: Any?) = updateRememberedValue(value)
inline fun Composer.h(): CompositionLocalMap = currentCompositionLocalMap
inline fun Composer.K(): Applier<*> = applier
inline fun Composer.m() = startReusableNode()
inline fun Composer.H(): Boolean = inserting
inline fun <T> Composer.l(noinline factory: () -> T) = createNode(factory)
inline fun Composer.i() = useNode()
inline fun Composer.j() = endNode()
inline fun <T> Composer.c(local: CompositionLocal<T>): T = consume(local)
inline fun <V, T> Composer.b(value: V, noinline block: T.(V) -> Unit) = apply(value, block)

inline fun <A, B, C, R> Function3<A, B, C, R>.I0(a: A, b: B, c: C): R = invoke(a, b, c)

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
