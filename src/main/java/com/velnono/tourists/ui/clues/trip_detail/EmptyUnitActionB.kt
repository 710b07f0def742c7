/*
 * A second shared zero-argument callback object whose invoke does nothing.
 */
package com.velnono.tourists.ui.clues.trip_detail

object EmptyUnitActionB : () -> Unit {
  override fun invoke() {
  }
}
