package flow.callback

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.coroutines.CoroutineContext

// Public-API forms of the two helpers kotlinx.coroutines keeps to itself.

/** Emits every element of [channel]; with [consume] the channel is cancelled when emitting ends. */
suspend fun <T> FlowCollector<T>.emitAll(channel: ReceiveChannel<T>, consume: Boolean) =
    if (consume) emitAll(channel) else emitAll(channel.receiveAsFlow())

/**
 * buffer/flowOn on a shared flow: no buffer asked (rendezvous, or flowOn's "none") leaves [flow] as it is (a shared
 * flow has no upstream context to change); a real buffer collects it through one.
 */
fun <T> fuseSharedFlow(flow: SharedFlow<T>, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> =
    if (capacity <= Channel.RENDEZVOUS && capacity != Channel.BUFFERED && capacity != Channel.CONFLATED && onBufferOverflow == BufferOverflow.SUSPEND) flow
    else channelFlow { flow.collect { send(it) } }.buffer(capacity, onBufferOverflow)
