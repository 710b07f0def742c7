/*
 * Exposes a ReceiveChannel as a flow. With the default OPTIONAL_CHANNEL capacity, collect emits
 * straight from the channel. Any other capacity goes through the ChannelFlow base, which produces
 * into a new channel and fills it via collectTo. When consume is true, a volatile flag flipped
 * through a field updater allows one collection, direct or produced. The file suppression gives
 * access to internal coroutines members such as SendingCollector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow.callback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.Volatile

@OptIn(InternalCoroutinesApi::class)
class ConsumeAsFlow<T>(
    val channel: ReceiveChannel<T>,
    val consume: Boolean,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.OPTIONAL_CHANNEL,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * 0 until the first consumeOnce, then 1; must stay a volatile Int named exactly as passed to
     * newUpdater.
     */
    @Volatile
    private var consumed = 0

    override suspend fun collect(collector: FlowCollector<T>) {
        // A flow made with defaults takes this branch; after buffer(10) fuses through create,
        // capacity is 10 and the base class path runs instead.
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            consumeOnce()
            return collector.emitAll(channel, consume)
        }
        return super.collect(collector)
    }

    override suspend fun collectTo(
        scope: ProducerScope<T>,
    ) = SendingCollector(scope).emitAll(channel, consume)

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> {
        consumeOnce()
        // Fast path for capacity == Channel.OPTIONAL_CHANNEL
        return if (capacity == Channel.OPTIONAL_CHANNEL) channel else super.produceImpl(scope)
    }

    fun consumeOnce() {
        // getAndSet returns the old value, so only the first caller sees 0 and passes; with
        // consume false the flag is never touched and any number of collections is allowed.
        if (consume && consumedUpdater.getAndSet(this, 1) != 0) {
            throw IllegalStateException("ReceiveChannel.consumeAsFlow can be collected just once")
        }
    }

    override fun additionalToStringProps(): String = "channel=$channel"

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
    ): ChannelFlow<T> = ConsumeAsFlow(channel, consume, context, capacity, onBufferOverflow)

    override fun dropChannelOperators(): Flow<T> = ConsumeAsFlow(channel, consume)

    companion object {
        @JvmField
        val consumedUpdater: AtomicIntegerFieldUpdater<ConsumeAsFlow<*>> =
            AtomicIntegerFieldUpdater.newUpdater(ConsumeAsFlow::class.java, "consumed")
    }
}
