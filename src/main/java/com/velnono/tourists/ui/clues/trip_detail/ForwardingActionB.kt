/*
 * A second wrapper type that forwards each zero-argument invoke to its held lambda.
 */
package com.velnono.tourists.ui.clues.trip_detail

class ForwardingActionB(private val action: () -> Unit) : () -> Unit {
  override fun invoke() {
    action()
  }
}
