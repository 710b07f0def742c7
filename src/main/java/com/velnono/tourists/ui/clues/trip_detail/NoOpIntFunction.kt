/*
 * Shared callback object that takes an Int and ignores it.
 */
package com.velnono.tourists.ui.clues.trip_detail

object NoOpIntFunction : (Int) -> Unit {
  override fun invoke(p1: Int) {
  }
}
