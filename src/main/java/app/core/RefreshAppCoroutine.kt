/*
 * Suspending wrapper that hands the app to AppRefresher.refresh unchanged.
 */
package app.core

import cfd.trafanet.vpn.App
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.refreshApp(app: App) {
    AppRefresher.refresh(app)
}
