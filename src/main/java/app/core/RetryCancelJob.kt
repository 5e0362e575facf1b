/*
 * Repeats block on vm while context stays active, calling awaitRetry between runs. A
 * CancellationException counts as a retry unless context itself is no longer active, in which case
 * it propagates.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

suspend fun retryCancel(
    vm: NetworkProbeTaskService,
    context: CoroutineContext,
    block: suspend (NetworkProbeTaskService) -> Unit,
) {

        while (context.isActive) {
            try {
                block(vm)
                awaitRetry(vm)
            } catch (ex: CancellationException) {
                if (!context.isActive) throw ex
                // Ретрай после внешней отмены — всё ок, продолжаем
                awaitRetry(vm)
            }
        }
}
