/*
 * Creates one composable lambda instance, keyed by a fixed integer, and reuses it for every call.
 */
package app.renter.options

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object ComposableSingletons {
        // Empty composable content; it only emits trace events or skips when unchanged.
        val lambda: Function2<Composer, Int, Unit> = composableLambdaInstance(1334426672, false, { it: Composer, i: Int ->
            if ((i and 11) != 2 || !it.skipping) {
                if ((isTraceInProgress())) {
                    // The string is only a trace label, and the start and end calls each check
                    // tracing on their own.
                    traceEventStart(1334426672, i, -1, "com.velnono.tourists.ui.clues.mine.ComposableSingletons\$MyCluesActivityKt.lambda-1.<anonymous> (MyCluesActivity.kt:756)");
                }
                if ((isTraceInProgress())) {
                    traceEventEnd();
                }
            } else {
                // Reached when (i and 11) equals 2, for example i = 2, while the composer reports
                // it is skipping.
                it.skipToGroupEnd();
            }
        }) as Function2<Composer, Int, Unit>
}
