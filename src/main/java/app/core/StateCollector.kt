/*
 * Wraps scope in a ScopeWrapper and runs a ScopeCheckContainer in that scope. The container is
 * built from the given coroutine scope, transform and the three callbacks.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

/** Оборачивает scope и запускает обработчик через runInScope. */
class StateCollector(
    private val scope: CoroutineScope2,
    private val transform: (Any?, Any?, Any?) -> Any?,
    private val onStart: (Any?) -> Unit,
    private val onStop: (Any?) -> Unit,
    private val onError: (Any?) -> Unit,
) {
    suspend fun collect(coroutineScope: CoroutineScope) {
        val wrapper = ScopeWrapper(scope)
        runInScope(
            scope,
            ScopeCheckContainer(coroutineScope, transform, onStart, onStop, onError, wrapper, null),
        )
    }
}
