/*
 * Wraps a zero-argument lambda in its own type and forwards each invoke to it.
 */
package com.velnono.tourists.ui.clues.trip_detail

class ForwardingAction(private val action: () -> Unit) : () -> Unit {
  override fun invoke() {
    action()
  }
}
