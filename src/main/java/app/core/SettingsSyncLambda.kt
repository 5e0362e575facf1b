/*
 * Emits the store's current value and then the cached updates that follow it. The start state is
 * read in the repository scope's context. A data state emits its value, a read error rethrows its
 * error, a final state ends the flow at once and an uninitialized state throws. Cached entries
 * equal to the start state are skipped so its value is not emitted twice, and collection stops at
 * the first final state.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext

internal class SettingsSyncLambda(private val repository: SettingsStore) {
    suspend operator fun FlowCollector<Any?>.invoke() {
        val startState = withContext(repository.scope.coroutineContext) { repository.readState() }
        // Only a DataState start reaches the cached updates, since every other branch throws or
        // returns.
        when (startState) {
            is DataState -> emit(startState.value)
            is UninitializedState -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            is ReadErrorState -> throw startState.error
            is FinalState -> return
        }
        // Continue with the cached updates that follow the state emitted above.
        emitAll(
            repository.cache.flow
                .takeWhile { it !is FinalState }
                .dropWhile { it == startState }
                .map { (it as DataState).value }
        )
    }
}
