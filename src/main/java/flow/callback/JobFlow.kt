/*
 * Wraps a SharedFlow together with an optional Job, delegating every SharedFlow member to the
 * wrapped flow, while fusion with context, capacity or overflow operators is handed to
 * fuseSharedFlow.
 */
package flow.callback

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
class JobFlow<T>(val flow: SharedFlow<T>, val job: Job?) : ReadableFlow<T>,
    SharedFlow<T> by flow,
    FusibleFlow<T> {

    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
    ): Flow<T> = fuseSharedFlow(this, context, capacity, onBufferOverflow)
}
