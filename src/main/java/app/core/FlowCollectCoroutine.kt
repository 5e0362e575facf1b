package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [source] on a producer scope that wraps [ms] and the context of the
 * current [CoroutineScope].
 */
internal suspend fun CoroutineScope.flowCollect(source: suspend MS.() -> Unit, ms: EK) {
    // Passes this coroutine's context, so the producer scope shares it.
    val scope = MS(ms, this.coroutineContext)
    scope.source()
}
