/*
 * Combines the SharedFlow read side with write operations: suspending emit, non-suspending tryEmit
 * that reports acceptance as a Boolean, replay cache reset and a subscriber count exposed as a
 * StateFlow.
 */
package flow.callback

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** A shared flow that can also be emitted to. */
interface MutableSharedChannel<T> : SharedFlow<T>, FlowCollector<T> {

    public fun subscriptionCount(): StateFlow<Int>

    public override suspend fun emit(value: T)

    @ExperimentalCoroutinesApi
    public fun resetReplayCache()

    fun tryEmit(value: T): Boolean
}
