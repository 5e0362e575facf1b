/*
 * Runs the new-token steps in order: a vault sync, registering the token with the API, then
 * clearing database data for that token on the database's own context. runCatching drops any
 * failure and skips the steps after it.
 */
package app.core

import cfd.trafanet.vpn.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun App.runLoad(token: String) {
    runCatching {
        vault().sync(false)
        api.registerPushToken(token)
        withContext(DatabaseContexts.forDatabase(database().db)) {
            database().clear(token)
        }
    }
}

/** A new FCM token's handler (AppFirebaseMessagingService.onNewToken): [runLoad] on the service's scope. */
class SubscriptionLoader(private val app: App, private val token: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = app.runLoad(token)
}
