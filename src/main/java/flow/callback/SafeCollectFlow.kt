/*
 * Base flow whose final collect wraps the caller's collector in the library's internal
 * SafeCollector for the current coroutine context, passes it to collectImpl, and releases it in
 * finally, even on failure or cancellation. Subclasses implement only collectImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow.callback

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

@ExperimentalCoroutinesApi
abstract class SafeCollectFlow<T> : Flow<T>, ReadableFlow<T> {

    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            collectImpl(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    abstract suspend fun collectImpl(collector: FlowCollector<T>)
}
