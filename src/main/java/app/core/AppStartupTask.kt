package app.core

import cfd.trafanet.vpn.App
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** What App starts on appScope once its synchronous setup is done. */
class AppStartupTask(private val app: App, private val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Lines queued while there was no connection go out first.
        runCatching { app.api.flushRemoteLogs() }
    }
}
