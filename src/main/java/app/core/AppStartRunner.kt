/*
 * Fetches the app's repository and asks it to refresh, passing false.
 */
package app.core

import cfd.trafanet.vpn.App

/** Обновляет данные репозитория приложения. */
class AppStartRunner(
    private val app: App,
) {
    suspend fun run() {
        val state = app.getRepository()
        state.refresh(false)
    }
}
