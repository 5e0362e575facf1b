/*
 * Copies the current subscription state and the last payment id onto the view model. It then polls
 * until a refresh reports success or five minutes pass, and on timeout it stops loading with a
 * message.
 */
package app.core

import kotlinx.coroutines.delay

class SubscriptionPollJob(private val poller: PaymentViewModel) {
    suspend fun run() {
        // A failed fetch yields null, so the status is null, the expiry is empty and the price is
        // 0.0.
        val response = runCatching { poller.app.api.fetchSubscription(true) }.getOrNull()
        poller.lastSubscriptionStatus = response?.state
        poller.lastExpiry = response?.expiresAt.orEmpty()
        poller.lastPrice = response?.balance ?: 0.0
        poller.lastSeenPaymentId = poller.fetchLastPaymentId()
        // Repeats 3000 ms forever, so every wait between polls is three seconds.
        val delays = generateSequence(3_000L) { it }.iterator()
        // Give up polling after five minutes
        val deadline = System.currentTimeMillis() + 300_000L
        while (System.currentTimeMillis() < deadline) {
            delay(delays.next())
            if (poller.refreshSubscription()) return
        }
        poller._uiState.value = poller.uiState.value.copy(isLoading = false, statusText = "Не дождались подтверждения. Если ты уже оплатил — нажми «Я оплатил — проверить».")
    }
}
