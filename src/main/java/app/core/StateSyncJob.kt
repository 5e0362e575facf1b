/*
 * Runs the producer with an MS as its receiver, built from the sync status and the caller's
 * coroutine context.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import app.core.EK
import app.core.MS

class StateSyncJob(
    private val producer: suspend MS.() -> Unit,
    private val syncStatus: EK,
) {

    suspend fun run(scope: CoroutineScope) {
        MS(syncStatus, scope.coroutineContext).producer()
    }
}
