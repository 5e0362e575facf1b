package app.core

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FlowCollectJob(
    private val source: () -> Any?,
    private val collector: suspend (Any?) -> Unit,
) {

    suspend fun run(scope: CoroutineScope) {
        // Each new value cancels the collector still running for the previous one.
        var current: Job? = null
        // snapshotFlow emits only when the value read by source differs from the last one.
        snapshotFlow(source).collect { value ->
            current?.cancel()
            // Collectors run in the caller's scope, so cancelling that scope also stops the one
            // still running.
            current = scope.launch { collector(value) }
        }
    }
}
