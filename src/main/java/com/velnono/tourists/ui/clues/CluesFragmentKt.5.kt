package com.velnono.tourists.ui.clues

import a2.a2_2
import a2.d3_2
import a2.h2_2
import a2.l_2
import a2.p_2
import a2.r4_2
import a2.r_2
import a2.s2_2
import a2.y3_2
import android.view.View
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.ui.e_2
import app.compose.BltTextField
import b1.i_2
import b1.j_2
import d1.f2_2
import d1.s1_2
import d1.x2_2
import ja1.p0_2
import ja1.z0_2
import l3.c0_2
import l3.x_2
import l3.y_2
import l4.h_2
import l4.v_2
import o3.t0_2
import q1.g5_2
import q1.n5_2
import titlebar.FontIcon
import compose.clues.o_2
import v3.w0_2
import w2.t1_2
import w2.v1_2

// Composables of the clues screen: the optional label, the search line and a flag-to-colour helper.

fun setBooleanState(state: a2_2<Boolean>, value: Boolean) {
    state.value = value
}

@Composable
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
fun OptionalLabel(scope: d1.q_2, text: String, composer: p_2?, changed: Int) {
    var dirty = changed
    val restartComposer = composer!!.J(1036425531)
    // Bits 0xe describe scope and bits 0x70 describe text; each is filled here only when the
    // caller left it at zero.
    if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.x(scope)) 4 else 2) or changed
    }
    val dirty2 = if ((changed and 0x70) == 0) dirty or (if (restartComposer.x(text)) 32 else 16) else dirty
    // 18 is 2 + 16, so both arguments carry their low code and no other bit under 0x5b is set;
    // only then, and only when e() also returns true, is the body skipped in favour of q().
    if ((dirty2 and 0x5b) == 18 && restartComposer.e()) {
        restartComposer.q()
    } else {
        if (r_2.c0()) {
            r_2.r0(1036425531, dirty2, -1, "com.velnono.tourists.ui.clues.OptionalLabel (CluesFragment.kt:940)")
        }
        val companion = e_2.a_5
        val alignment = r2.c_2.a
        val columnModifier = k_2.o(scope.d(companion, alignment.m()), 0.0f, h_2.g(6f), 0.0f, h_2.g(4f), 5, null)
        restartComposer.W(-483455358)
        val columnPolicy = f_2.b(androidx.compose.foundation.layout.c_2.a.r(), alignment.u(), restartComposer, 0)
        restartComposer.W(-1323940314)
        val compositeKeyHash = l_2.j(restartComposer, 0)
        val localMap = restartComposer.h()
        val nodeFactory = n3.h_2.F5
        val constructor = nodeFactory.a()
        val content = c0_2.g(columnModifier)
        if (restartComposer.K() !is a2.f_2) {
            l_2.n()
        }
        restartComposer.m()
        if (restartComposer.H()) {
            restartComposer.l(constructor)
        } else {
            restartComposer.i()
        }
        val updater = r4_2.b(restartComposer)
        r4_2.j(updater, columnPolicy, nodeFactory.f())
        r4_2.j(updater, localMap, nodeFactory.h())
        val setCompositeKeyHash = nodeFactory.b()
        if (updater.H() || updater.X() != compositeKeyHash) {
            updater.Q(compositeKeyHash)
            updater.b(compositeKeyHash, setCompositeKeyHash)
        }
        // The closing calls below mirror the opening W(...) and m() calls in reverse order; adding
        // or removing one on either side leaves them unpaired.
        content.I0(d3_2.a(d3_2.b(restartComposer)), restartComposer, 0)
        restartComposer.W(2058660585)
        val columnScope = d1.r_2.a
        n5_2.b(
            text,
            k_2.l(androidx.compose.foundation.c_2.c(companion, v1_2.d(4294937600L), m1.o_2.c(50)), h_2.g(10f), h_2.g(1f)),
            t1_2.b.w(), v_2.m(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            restartComposer, ((dirty2 shr 3) and 0xe) or 0xd80, 0, 131056
        )
        BoxLine(
            n_2.i(
                n_2.B(
                    t2.r_2.a(
                        androidx.compose.foundation.layout.j_2.f(
                            columnScope.d(companion, alignment.m()), 0.0f, h_2.g(-0.5f), 1, null
                        ), 180.0f
                    ), h_2.g(5f)
                ), h_2.g(3.0f)
            ),
            v1_2.d(4294937600L), restartComposer, 48
        )
        restartComposer.h0()
        restartComposer.j()
        restartComposer.h0()
        restartComposer.h0()
        if (r_2.c0()) {
            r_2.q0()
        }
    }
    // The restart lambda re-invokes with the same arguments and sets bit 1 in changed, keeping the
    // caller's other bits.
    val endScope = restartComposer.L()
    if (endScope != null) {
        endScope.a { nextComposer: p_2?, _: Int ->
            OptionalLabel(scope, text, nextComposer, s2_2.a(changed or 1))
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
fun SearchLine(scrollCallbac: (Float) -> Unit, searchCallback: (String) -> Unit, composer: p_2?, changed: Int) {
    var dirty = changed
    val restartComposer = composer!!.J(-135954602)
    if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.Z(scrollCallbac)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.Z(searchCallback)) 32 else 16)
    }
    // 18 is 2 + 16, so neither callback was flagged by Z(); only then, and only when e() also
    // returns true, is the body skipped.
    if ((dirty and 0x5b) == 18 && restartComposer.e()) {
        restartComposer.q()
    } else {
        if (r_2.c0()) {
            r_2.r0(-135954602, dirty, -1, "com.velnono.tourists.ui.clues.SearchLine (CluesFragment.kt:1459)")
        }
        restartComposer.W(-492369756)
        // The text state is created once with an empty string, when the slot still holds the
        // marker from p_2.a.a(); later passes reuse the same instance, so typed text survives
        // recomposition.
        var textState = restartComposer.X()
        val composerCompanion = p_2.a
        if (textState === composerCompanion.a()) {
            textState = y3_2.l("", null, 2, null)
            restartComposer.Q(textState)
        }
        restartComposer.h0()
        val searchText = textState as a2_2<String>
        restartComposer.W(-492369756)
        // The line position starts at 0 until the first layout pass reports coordinates.
        var offsetState = restartComposer.X()
        if (offsetState === composerCompanion.a()) {
            offsetState = h2_2.b(0.0f)
            restartComposer.Q(offsetState)
        }
        restartComposer.h0()
        val linePosition = offsetState as a2.v1_2
        val companion = e_2.a_5
        val spacing = 10f
        val rowModifier = k_2.o(companion, 0.0f, 0.0f, 0.0f, h_2.g(spacing), 7, null)
        restartComposer.W(1157296644)
        val positionChanged = restartComposer.x(linePosition)
        var onPositioned = restartComposer.X()
        // Rebuilt only when linePosition changes identity; otherwise the stored lambda is reused.
        if (positionChanged || onPositioned === composerCompanion.a()) {
            // Writes a value taken from the layout coordinates into linePosition; the focus check
            // subtracts it from view.height.
            onPositioned = { coordinates: x_2 ->
                setSliderValue(linePosition, v2.f_2.r(y_2.f(coordinates)))
            }
            restartComposer.Q(onPositioned)
        }
        restartComposer.h0()
        val lineModifier = n_2.h(androidx.compose.ui.layout.d_2.a(rowModifier, onPositioned as (x_2) -> Unit), 0.0f, 1, null)
        restartComposer.W(693286680)
        val arrangement = androidx.compose.foundation.layout.c_2.a
        val horizontal = arrangement.p()
        val alignment = r2.c_2.a
        val rowPolicy = androidx.compose.foundation.layout.l_2.d(horizontal, alignment.w(), restartComposer, 0)
        restartComposer.W(-1323940314)
        val compositeKeyHash = l_2.j(restartComposer, 0)
        val localMap = restartComposer.h()
        val nodeFactory = n3.h_2.F5
        val constructor = nodeFactory.a()
        val content = c0_2.g(lineModifier)
        if (restartComposer.K() !is a2.f_2) {
            l_2.n()
        }
        restartComposer.m()
        if (restartComposer.H()) {
            restartComposer.l(constructor)
        } else {
            restartComposer.i()
        }
        val updater = r4_2.b(restartComposer)
        r4_2.j(updater, rowPolicy, nodeFactory.f())
        r4_2.j(updater, localMap, nodeFactory.h())
        val setCompositeKeyHash = nodeFactory.b()
        if (updater.H() || updater.X() != compositeKeyHash) {
            updater.Q(compositeKeyHash)
            updater.b(compositeKeyHash, setCompositeKeyHash)
        }
        content.I0(d3_2.a(d3_2.b(restartComposer)), restartComposer, 0)
        restartComposer.W(2058660585)
        val rowScope = s1_2.a
        val view: View = restartComposer.c(androidx.compose.ui.platform.d_2.k())
        val density: l4.e_2 = restartComposer.c(t0_2.i())
        val insetBottom = x2_2.m(f2_2.a, restartComposer, 8).b(density)
        // The 10 dp gap in pixels, e.g. 30 px at density 3. A bottom inset no larger than this
        // never triggers a scroll.
        val spacingPx = density.f2(h_2.g(spacing))
        restartComposer.W(-492369756)
        var interactionState = restartComposer.X()
        if (interactionState === composerCompanion.a()) {
            interactionState = i_2.a()
            restartComposer.Q(interactionState)
        }
        restartComposer.h0()
        val interactionSource = interactionState as j_2
        val focused: Boolean = b1.d_2.a(interactionSource, restartComposer, 6).value
        restartComposer.W(1496446084)
        // While the field has focus and the bottom inset covers the line, ask the caller to scroll by the overlap.
        if (focused) {
            val insetHeight = insetBottom.toFloat()
            if (insetHeight > spacingPx) {
                // Space left below the line. For example, a view 2000 px high with the line at
                // 1900 gives 100; with a 600 px inset the callback receives 600 - 100 = 500.
                val distance = view.height - getSliderValue(linePosition)
                if (distance < insetHeight) {
                    val boxedInsetBottom: Int? = insetBottom
                    val boxedDistance: Float? = distance
                    restartComposer.W(1618982084)
                    val callbackChanged = restartComposer.x(scrollCallbac)
                    // The lambda is rebuilt when the callback, the inset or the distance changes.
                    // The call below is given only the inset as its first argument.
                    val keysChanged = restartComposer.x(boxedInsetBottom) or callbackChanged or restartComposer.x(boxedDistance)
                    var effect = restartComposer.X()
                    if (keysChanged || effect === composerCompanion.a()) {
                        // Waits 10 ms before calling scrollCallbac.
                        val scrollEffect: suspend p0_2.() -> Unit = {
                            z0_2.b(10L)
                            scrollCallbac(insetBottom - distance)
                        }
                        effect = scrollEffect
                        restartComposer.Q(effect)
                    }
                    restartComposer.h0()
                    a2.q0_2.g(boxedInsetBottom, effect as suspend p0_2.() -> Unit, restartComposer, 64)
                }
            }
        }
        restartComposer.h0()
        val fieldPadding = k_2.o(companion, h_2.g(spacing), 0.0f, 0.0f, 0.0f, 14, null)
        val fieldBackground = v1_2.d(4293519849L)
        val corner = 4f
        val fieldModifier = d1.q1_2.a(
            rowScope,
            k_2.l(
                y0.i_2.g(
                    androidx.compose.foundation.c_2.c(fieldPadding, fieldBackground, m1.o_2.h(h_2.g(corner))), h_2.g(1f),
                    v1_2.d(4292598747L), m1.o_2.h(h_2.g(corner))
                ), h_2.g(12f), h_2.g(corner)
            ), 1.0f, false, 2, null
        )
        restartComposer.W(693286680)
        val fieldRowPolicy = androidx.compose.foundation.layout.l_2.d(arrangement.p(), alignment.w(), restartComposer, 0)
        restartComposer.W(-1323940314)
        val fieldKeyHash = l_2.j(restartComposer, 0)
        val fieldLocalMap = restartComposer.h()
        val fieldConstructor = nodeFactory.a()
        val fieldContent = c0_2.g(fieldModifier)
        if (restartComposer.K() !is a2.f_2) {
            l_2.n()
        }
        restartComposer.m()
        if (restartComposer.H()) {
            restartComposer.l(fieldConstructor)
        } else {
            restartComposer.i()
        }
        val fieldUpdater = r4_2.b(restartComposer)
        r4_2.j(fieldUpdater, fieldRowPolicy, nodeFactory.f())
        r4_2.j(fieldUpdater, fieldLocalMap, nodeFactory.h())
        val setFieldKeyHash = nodeFactory.b()
        if (fieldUpdater.H() || fieldUpdater.X() != fieldKeyHash) {
            fieldUpdater.Q(fieldKeyHash)
            fieldUpdater.b(fieldKeyHash, setFieldKeyHash)
        }
        fieldContent.I0(d3_2.a(d3_2.b(restartComposer)), restartComposer, 0)
        restartComposer.W(2058660585)
        FontIcon(
            rowScope.e(companion, alignment.q()), com.velnono.tourists.R.string.blt_sousuo_1, h_2.g(16f), v1_2.d(4284900966L),
            restartComposer, 3456, 0
        )
        val textModifier = rowScope.e(n_2.h(companion, 0.0f, 1, null), alignment.q())
        // Reads the current value from searchText on every pass, so the field shows what
        // onValueChange last stored.
        val currentText = getPriceText(searchText)
        val baseStyle = w0_2.d.a()
        val fontSize = v_2.m(13)
        val textStyle = w0_2.k(
            baseStyle, v1_2.d(4281545523L), fontSize, null, null, null, null, null, 0L, null, null, null, 0L,
            null, null, null, null, null, 0L, null, null, null, null, null, null, 16777212, null
        )
        val textFieldDefaults = g5_2.a
        val colors = t1_2.b
        val fieldColors = textFieldDefaults.o(
            0L, 0L, colors.s(), 0L, 0L, colors.s(), colors.s(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            0L, restartComposer, 1769856, 0, 48, 2097051
        )
        restartComposer.W(1157296644)
        // Rebuilt only when searchText changes identity, so the field keeps one stable callback.
        val textChanged = restartComposer.x(searchText)
        var onValueChange = restartComposer.X()
        if (textChanged || onValueChange === composerCompanion.a()) {
            // Each edit replaces the whole stored text. An empty value is stored as is.
            onValueChange = { value: String ->
                setCouponText(searchText, value)
            }
            restartComposer.Q(onValueChange)
        }
        restartComposer.h0()
        BltTextField(
            currentText, onValueChange as (String) -> Unit, textModifier, false, false, textStyle, null, o_2.a_5.b(), null, null,
            false, null, null, null, true, 0, interactionSource, null, fieldColors, null, restartComposer, 12582912, 1597440, 704344
        )
        restartComposer.h0()
        restartComposer.j()
        restartComposer.h0()
        restartComposer.h0()
        // The button is a sibling of the field inside the outer row, which is why the field row is
        // closed just above.
        n5_2.b(
            "搜索",
            k_2.l(
                androidx.compose.foundation.c_2.c(
                    k_2.m(
                        androidx.compose.ui.c_2.f(companion, null, { composedModifier: e_2, innerComposer: p_2?, innerChanged: Int ->
                            innerComposer!!.W(-1861960148)
                            if (r_2.c0()) {
                                r_2.r0(-1861960148, innerChanged, -1, "com.velnono.base.widget.noRippleClickable.<anonymous> (Ex.kt:8)")
                            }
                            innerComposer.W(-492369756)
                            var clickSource = innerComposer.X()
                            if (clickSource === p_2.a.a()) {
                                clickSource = i_2.a()
                                innerComposer.Q(clickSource)
                            }
                            innerComposer.h0()
                            // The click reads searchText when it fires, not the earlier
                            // currentText, so a search after fresh typing gets the latest string,
                            // including an empty one.
                            val clickable = androidx.compose.foundation.e_2.c(
                                composedModifier, clickSource as j_2, null, false, null, null,
                                { searchCallback(getPriceText(searchText)) }, 28, null
                            )
                            if (r_2.c0()) {
                                r_2.q0()
                            }
                            innerComposer.h0()
                            clickable
                        }, 1, null), h_2.g(spacing), 0.0f, 2, null
                    ), v1_2.d(4294917683L), m1.o_2.h(h_2.g(corner))
                ), h_2.g(18f), h_2.g(8f)
            ),
            colors.w(), 0L, null, b4.q0_2.c.k(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 196998,
            0, 131032
        )
        restartComposer.h0()
        restartComposer.j()
        restartComposer.h0()
        restartComposer.h0()
        if (r_2.c0()) {
            r_2.q0()
        }
    }
    val endScope = restartComposer.L()
    if (endScope != null) {
        endScope.a { nextComposer: p_2?, _: Int ->
            SearchLine(scrollCallbac, searchCallback, nextComposer, s2_2.a(changed or 1))
        }
    }
}

@Composable
fun booleanToColor(flag: Boolean, composer: p_2?, changed: Int): Long {
    composer!!.W(232557465)
    if (r_2.c0()) {
        r_2.r0(232557465, changed, -1, "com.velnono.tourists.ui.clues.booleanToColor (CluesFragment.kt:1433)")
    }
    val boxedFlag: Boolean? = flag
    composer.W(1157296644)
    // The colour is recomputed only when flag differs from the previous pass. Otherwise the cached
    // t1_2 is unwrapped again.
    val flagChanged = composer.x(boxedFlag)
    var cached = composer.X()
    if (flagChanged || cached === p_2.a.a()) {
        // true maps to one fixed colour and false maps to t1_2.b.w().
        cached = t1_2.n(if (flag) v1_2.d(4280914175L) else t1_2.b.w())
        composer.Q(cached)
    }
    composer.h0()
    val color = (cached as t1_2).M()
    if (r_2.c0()) {
        r_2.q0()
    }
    composer.h0()
    return color
}
