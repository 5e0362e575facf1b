/*
 * Waits the configured number of milliseconds, then sends one fixed event to the listener.
 */
package app.core

import kotlinx.coroutines.delay

class DelayedNotifier(
    private val timer: TimerConfig,
    private val listener: NotificationListener,
) {
    suspend fun notifyAfterDelay() {
        delay(timer.delayMillis)
        listener.onEvent(NotificationEvent(7))
    }
}
