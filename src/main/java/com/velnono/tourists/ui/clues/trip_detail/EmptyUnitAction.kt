/*
 * Shared do-nothing zero-argument callback object; calling invoke has no effect.
 */
package com.velnono.tourists.ui.clues.trip_detail

object EmptyUnitAction : () -> Unit {
  override fun invoke() {
  }
}
