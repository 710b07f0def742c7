/*
 * Caches one composable lambda whose body emits no UI: it brackets itself with trace events when
 * tracing is on, or skips its group.
 */
package app.dropdown.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ExposedDropdownMenuPopupSingletons {
  val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1627646060, false) { composer: Composer?, i: Int ->
    if (i and 0b1011 != 0b0010 || !composer!!.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          -1627646060, i, -1,
          "androidx.compose.material.internal.ComposableSingletons\$ExposedDropdownMenuPopupKt.lambda-1.<anonymous> (ExposedDropdownMenuPopup.kt:285)"
        )
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>
}
