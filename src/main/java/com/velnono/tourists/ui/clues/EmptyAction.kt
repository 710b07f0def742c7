/*
 * Click handler whose invoke does nothing.
 */
package com.velnono.tourists.ui.clues

class EmptyAction : () -> Unit {
    override fun invoke() {}
}
