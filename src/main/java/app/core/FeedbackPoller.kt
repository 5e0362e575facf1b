/*
 * Polls the feedback thread list every two minutes without end, caches the fetched items in
 * StateStore and sets its unread flag. A failure in any round is swallowed, and the loop simply
 * waits for the next round.
 */
package app.core

import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.FeedbackThreadResp
import cfd.trafanet.vpn.data.api.VpnApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class FeedbackPoller(private val app: App) {

    suspend fun run(scope: CoroutineScope) {
        while (true) {
            runCatching {
                val api = app.api
                val request = VpnApiClient.buildGetRequest(api.url("/feedback/mine"))
                val response = withContext(Dispatchers.IO) {
                    FeedbackThreadFetcher(api, request).fetch()
                } as FeedbackThreadResp
                StateStore.feedbackCache.save(response.items)

                val lastSeen = app.repository.lastFeedbackSeen.first()

                // Unread needs three things: the server flag, a non-empty latest time, and that
                // time comparing above the last seen value as a string. If lastSeen is not a
                // String, the flag keeps its old value.
                runCatching {
                    val unread =
                        StateStore.latestFeedbackTime(response.items).let { latestAt ->
                            response.hasUnread && latestAt.isNotEmpty() && latestAt.compareTo(
                                lastSeen as String
                            ) > 0
                        }
                    StateStore.unread.value = unread
                }
            }

            delay(120_000)
        }
    }
}
