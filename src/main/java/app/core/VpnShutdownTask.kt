/*
 * Marks the app's connection as disconnected and ignores any failure, including a context that is
 * not App.
 */
package app.core

import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.vpn.SingBoxService

class VpnShutdownTask(
    private val service: SingBoxService,
) {
    suspend fun invoke() {
        runCatching { (service.applicationContext as App).connectionManager.setConnected(false) }
    }
}
