package app.core

/** Runs the channel handler in the given scope. */
class ChannelPumpRunner(private val channel: ChannelSource) {
    suspend fun run(scope: CoroutineScope2) {
        // Each run call creates a new handler over the same channel.
        val handler = ChannelHandler(10, channel)
        runInScope(scope, RoundAction(handler, null))
    }
}
