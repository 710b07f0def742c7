/*
 * Shared callback object that accepts any TripDetailState and ignores it.
 */
package com.velnono.tourists.ui.clues.trip_detail

object NoOpItemFunction : (TripDetailState) -> Unit {
  override fun invoke(p1: TripDetailState) {
  }
}
