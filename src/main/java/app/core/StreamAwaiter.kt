/*
 * Opens the owner's source, publishes a SelectionHandle into the state's reference, and registers
 * a cancellation handler before suspending.
 */
package app.core

import kotlinx.coroutines.suspendCancellableCoroutine

class StreamAwaiter(
    private val owner: StreamOwner,
) {
    suspend fun Scope.awaitStream() {
        suspendCancellableCoroutine<Unit> {
            val state = owner.state
            val source = state.source
            source.open()
            val selectionHandle = SelectionHandle(state, source)
            state.reference.set(selectionHandle)
            val target = owner
            val handler = Handler(this, 3, target)
            it.invokeOnCancellation(handler)
        }
        // After the suspension resumes, this always throws, so awaitStream can only end by
        // cancellation or by this exception.
        throw UnknownOemException()
    }
}
