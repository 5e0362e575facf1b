package app.core

import kotlinx.coroutines.CoroutineScope
import app.core.de
import java.util.concurrent.CancellationException

/**
 * Runs [task] and completes [awaiter] with the result (or failure).
 *
 * On cancellation the awaiter is marked as cancelled; if its future could be
 * cancelled, all of its references are cleared.
 */
internal class CancellableAwaiter(
    private val task: suspend CoroutineScope.() -> Any?,
    private val awaiter: de,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val result: Any? = scope.task()
            awaiter.a(result)
        } catch (e: CancellationException) {
            awaiter.d = true
            val future = awaiter.b
            // References are cleared only when cancel(true) succeeds, so an already completed
            // future keeps them.
            if (future != null && future.b.cancel(true)) {
                awaiter.a = null
                awaiter.b = null
                awaiter.c = null
            }
        } catch (t: Throwable) {
            awaiter.b(t)
        }
    }
}
