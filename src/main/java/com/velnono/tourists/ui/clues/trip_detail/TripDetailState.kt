/*
 * Closed set of trip detail states, each a singleton object, so a when over them is exhaustive and
 * equality is identity.
 */
package com.velnono.tourists.ui.clues.trip_detail

sealed class TripDetailState {
  object IdleState : TripDetailState()
  object LoadingState : TripDetailState()
  object SuccessState : TripDetailState()
  object FailureState : TripDetailState()
  object EmptyState : TripDetailState()
  object RefreshingState : TripDetailState()
  object CancelledState : TripDetailState()
  object DismissedState : TripDetailState()
}
