/*
 * At creation, passes the app to ConnectionStateUpdater.update and suspends until it returns.
 */
package app.core

import cfd.trafanet.vpn.App

class AppInitializer(
    private val app: App
) {
    suspend fun onCreate() {
        ConnectionStateUpdater.update(app)
    }
}
