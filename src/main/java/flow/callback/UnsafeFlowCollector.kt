package flow.callback

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

/**
 * Unsafe flow collector wrapper that only checks for context cancellation on emission
 * and does not check for flow invariant violation.
 */
class UnsafeFlowCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Throws CancellationException before delivery once the job is inactive, so a cancelled
        // collector receives nothing more.
        coroutineContext.ensureActive()
        collector.emit(value)
    }
}
