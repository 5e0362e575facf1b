/*
 * Asks the host's channel manager to reconnect one channel under the default execution mode.
 */
package app.core

class ChannelReconnectJob(private val host: ChannelHost, private val channelId: Int) {
    suspend fun run() {
        val manager = host.channels.manager
        manager.execute(ExecutionMode.Default) {
            manager.reconnect(channelId)
        }
    }
}
