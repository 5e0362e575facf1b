/*
 * Suspends the caller for the fixed duration using the provider's timer.
 */
package app.core

class DelayedCall(
    private val provider: DelayProvider,
    private val duration: Long
) {
    suspend fun run() {
        provider.timer.delay(duration)
    }
}
