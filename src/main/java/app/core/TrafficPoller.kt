package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/**
 * Polls until the scope is cancelled; the rate is fixed once at entry.
 */
suspend fun CoroutineScope.pollTraffic(owner: TrafficOwner) {
    // The scale is read from the scope's context, the clock from the running coroutine's context.
    val rate = scaleOf(coroutineContext)
    while (isActive) {
        clockOf(currentCoroutineContext()).awaitTick(RateUpdate(owner, rate))
    }
}
