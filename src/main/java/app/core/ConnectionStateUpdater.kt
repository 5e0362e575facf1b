/*
 * Holds a shared active count and connected flag; updating reports a positive count to analytics
 * and then clears the flag.
 */
package app.core

import cfd.trafanet.vpn.App
import kotlinx.coroutines.flow.MutableStateFlow

object ConnectionStateUpdater {
    @Volatile var activeCount: Int = 0
    val connectedFlow = MutableStateFlow(false)
    suspend fun updateConnectionState(app: App) {
        if (activeCount > 0) app.analytics().report(activeCount)
        // Set even when nothing was reported, so the flow is false after every update.
        connectedFlow.value = false
    }

    /** updateConnectionState under the name AppInitializer calls it by. */
    suspend fun update(app: App) = updateConnectionState(app)
}
