package app.core

import cfd.trafanet.vpn.App

/**
 * Applies a [StoreUpdate] carrying [delayMs] to the store behind the app's repository.
 */
suspend fun prefetchCoroutine(
    app: App,
    delayMs: Int,
    ) {
        val repository = app.repository
        // The store is looked up from repository.source on every call.
        updateStore(storeOf(repository.source), StoreUpdate(delayMs, null))
    }
