package app.core

import androidx.datastore.preferences.core.edit
import cfd.trafanet.vpn.App

/**
 * Applies a [StoreUpdate] carrying [delayMs] to the store behind the app's repository.
 */
suspend fun prefetchCoroutine(
    app: App,
    delayMs: Int,
    ) {
        val repository = app.repository
        // The store is looked up from the repository on every call.
        repository.context.dataStore.edit(StoreUpdate(delayMs, null))
    }
