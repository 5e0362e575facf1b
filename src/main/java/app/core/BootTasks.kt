package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// What BootReceiver asks of the settings after a reboot, each run blocking on the receiver's thread.

/** Loads the settings store after the boot, so the queries that follow read it; a failed load is ignored. */
class BootSyncTask(private val settings: SettingsRepository, private val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        settings.context.dataStore.data.first()
    }
}

/** Whether the VPN comes up after the boot: as the user set it; never set, it does on a TV, which has no other way to bring it up. */
class AutoStartCheck(private val settings: SettingsRepository, private val isTv: Boolean, private val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = settings.autoStart.first() ?: isTv
}

/** The server of the last connect, for the connect after the boot. */
class LastServerCodeQuery(private val settings: SettingsRepository, private val continuation: Continuation<*>?) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? = settings.lastServerCode.first()
}
