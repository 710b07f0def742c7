/*
 * Collects the wrapped flow through UnsafeFlowCollector, so each emission only checks cancellation
 * before being forwarded.
 */
package flow.callback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnsafeFlowWrapper<T>(val flow: Flow<T>) : ReadableFlow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(UnsafeFlowCollector(collector))
    }
}
