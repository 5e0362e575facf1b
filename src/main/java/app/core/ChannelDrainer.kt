package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

@OptIn(InternalCoroutinesApi::class)
class ChannelDrainer(
    private val collector: FlowCollector<Any?>,
    private val flow: ChannelFlow<Any?>,
) {
    // Runs the upstream in a producer coroutine of [scope] and re-emits its channel into [collector].
    suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the channel closes, and the channel is cancelled if emitting fails or the
        // caller is cancelled.
        collector.emitAll(flow.produceImpl(scope))
    }
}
