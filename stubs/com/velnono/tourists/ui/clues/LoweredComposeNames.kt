// Renamed members of Compose 1.7.6 classes that only the lowered Compose code of this package calls (the members
// have other names in the library, so they are reached through these extensions). The renamed members it shares
// with app/compose (Composer.c, Color, TextStyle, TextAlign ...) stand in stubs/app/compose/LoweredComposeNames.kt.
package com.velnono.tourists.ui.clues

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier

/** KeyboardOptions.copy in its lowered $default form (capitalization, autoCorrect, keyboardType, imeAction, mask, marker);
 *  the hall passes only keyboardType (mask 11 leaves the others at the given options' values). */
fun KeyboardOptions.Companion.c(
    options: KeyboardOptions, capitalization: Int, autoCorrect: Boolean, keyboardType: androidx.compose.ui.text.input.KeyboardType,
    imeAction: Int, mask: Int, marker: Any?
): KeyboardOptions = if (mask and 4 != 0) options else options.copy(keyboardType = keyboardType)

// Scope and unit members the lowered code of this package calls by their renamed names:
// ColumnScope.d = align(Alignment.Horizontal), RowScope.e = align(Alignment.Vertical), Density.f2 = Dp.toPx (raw dp).
fun androidx.compose.foundation.layout.ColumnScope.d(modifier: Modifier, alignment: androidx.compose.ui.Alignment.Horizontal): Modifier =
    with(this) { modifier.align(alignment) }
fun androidx.compose.foundation.layout.RowScope.e(modifier: Modifier, alignment: androidx.compose.ui.Alignment.Vertical): Modifier =
    with(this) { modifier.align(alignment) }
fun androidx.compose.ui.unit.Density.f2(dp: Float): Float = with(this) { androidx.compose.ui.unit.Dp(dp).toPx() }
