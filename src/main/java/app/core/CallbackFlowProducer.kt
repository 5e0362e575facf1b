/*
 * Channel-flow producer that runs a suspending block against a ProducerScope and then requires
 * that the block left the channel closed for sending. create rebuilds the producer around the same
 * block with new context, capacity or overflow settings, so fused operators keep the same check.
 */
package app.core

import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.CoroutineContext

class CallbackFlowProducer<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowBlock<T>(block, context, capacity, onBufferOverflow)
{
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> =
        CallbackFlowProducer(
            block = block,
            context = context,
            capacity = capacity,
            onBufferOverflow = onBufferOverflow
        )

    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // After the block returns, an open channel means the block never waited for close, so
        // error throws IllegalStateException instead of the flow ending quietly.
        if (!scope.channel.isClosedForSend) {
            error("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                "See callbackFlow API documentation for the details.")
        }
    }
}
