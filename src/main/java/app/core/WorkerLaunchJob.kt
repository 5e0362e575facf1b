/*
 * Hands each collected worker event, together with the given scope, to the host's handler.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class WorkerLaunchJob(private val host: WorkerHost) {
    suspend fun run(scope: CoroutineScope) {
        host.workers.events.collect { event -> host.onEvent(scope, event) }
    }
}
