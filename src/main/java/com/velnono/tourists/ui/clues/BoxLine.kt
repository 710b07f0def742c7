package com.velnono.tourists.ui.clues

import app.compose.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The small pointer drawn under a label ([Triangle], turned by the caller's modifier), in the lowered form the label
 * calls it: color as its packed long, then composer and changed.
 */
fun BoxLine(modifier: Modifier, color: Long, composer: Composer, changed: Int) {
    a2.LoweredCall.call(Class.forName("com.velnono.tourists.ui.clues.CluesFragmentKtKt"), "Triangle", false, null, modifier, color, composer, changed)
}
