/*
 * Suspending wrapper that passes the given manager to ServiceManager.refresh.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.serviceStart(mgr: ServiceManager) {
    ServiceManager.refresh(mgr)
}
