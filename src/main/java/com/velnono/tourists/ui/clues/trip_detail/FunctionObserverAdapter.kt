/*
 * Adapts a (TripDetailState) -> Unit function into a LiveData Observer, passing every changed
 * value straight to that function.
 */
package com.velnono.tourists.ui.clues.trip_detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(
  private val function: (TripDetailState) -> Unit
) : Observer<TripDetailState>, FunctionAdapter {
  override fun onChanged(value: TripDetailState) {
    function.invoke(value)
  }

  override fun getFunctionDelegate(): Function<*>
    = function

  /**
   * Equality and hash follow the wrapped function, so two adapters around the same lambda match,
   * for example when an observer is removed.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is Observer<*> || other !is FunctionAdapter) {
      return false
    }

    return functionDelegate == other.functionDelegate
  }

  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }
}
