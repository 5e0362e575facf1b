package app.core

import androidx.compose.runtime.MutableState
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.SubscriptionResponse
import kotlinx.coroutines.delay

/**
 * Loads the subscription, retrying with a doubling delay capped at 15 s, and then
 * publishes whether [SubscriptionResponse.shmUserId] is set.
 */
class SubscriptionPoller(
    private val app: App,
    private val state: MutableState<Boolean?>,
) {
    suspend fun invoke() {
        // Null means still loading and is set before the first attempt.
        state.value = null
        var delayMs = 1500L
        while (true) {
            val response: SubscriptionResponse? = runCatching { app.api.fetchSubscription(true) }.getOrNull()
            if (response != null) {
                state.value = response.shmUserId != null
                return
            }
            delay(delayMs)
            // Waits 1.5, 3, 6 and 12 s, then 15 s each time, and only cancellation stops the loop.
            delayMs = (delayMs * 2).coerceAtMost(15_000L)
        }
    }
}
