/*
 * Shared callback object that ignores both its Int and nullable String arguments.
 */
package com.velnono.tourists.ui.clues.trip_detail

object NoOpIntStringFunction : (Int, String?) -> Unit {
  override fun invoke(p1: Int, p2: String?) {
  }
}
