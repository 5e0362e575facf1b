/*
 * Collects the upstream flow and then calls errorHandler once. After a normal finish it passes
 * null; on a failure it goes through notifySafely and rethrows the original error.
 */
package app.core

import kotlin.coroutines.coroutineContext

/** Вызывает обработчик по завершении: с null при успехе, с ошибкой при сбое. */
class ErrorHandlingStep(private val upstream: BaseFlow, private val errorHandler: ErrorHandler2) : CoroutineScope3 {
    override suspend fun collect(collector: ValueCollector) {
        try {
            upstream.collect(collector)
        } catch (t: Throwable) {
            notifySafely(FailedCollector(t), errorHandler, t)
            throw t
        }
        // The SafeCollector is released in finally even if the handler throws.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            errorHandler.handle(safeCollector, null)
        } finally {
            safeCollector.release()
        }
    }
}
