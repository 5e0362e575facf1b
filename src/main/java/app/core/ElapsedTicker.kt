package app.core

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

/**
 * Publishes the seconds elapsed since [startTime] to [sink] every second; runs until cancellation.
 * A null [startTime] sets [sink] to 0L and returns early.
 */
internal class ElapsedTicker(private val startTime: Long?, private val sink: MutableLongState) {
suspend fun run() {
    if (startTime == null) { sink.longValue = 0L; return }
    while (true) {
        // Integer division truncates, so 2999 ms publishes 2.
        val elapsed = (System.currentTimeMillis() - startTime) / 1000
        // Clamped so a start time later than now shows 0.
        sink.longValue = elapsed.coerceAtLeast(0L)
        delay(1000)
    }
}
}
