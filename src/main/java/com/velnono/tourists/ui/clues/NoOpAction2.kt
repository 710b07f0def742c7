/*
 * Another no-argument callback; calling it has no effect at all.
 */
package com.velnono.tourists.ui.clues

/** 不带参数的空回调。 */
object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
