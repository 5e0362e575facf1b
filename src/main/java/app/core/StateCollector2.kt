package app.core

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest

/** Follows snapshot state read from [repository]; only the latest value is mapped and handed on. */
class StateCollector2(
    private val repository: DrawableTarget,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun collect() {
        // A new state cancels a resolve still running for the previous one, so apply only receives
        // results for the latest state.
        snapshotFlow { repository.currentState }
            .mapLatest { state -> repository.resolve(state) }
            .collect { result -> repository.apply(result) }
    }
}
