/*
 * Calls fetchStatus within coroutineScope, which returns only after every coroutine started in
 * that scope completes.
 */
package app.core

import kotlinx.coroutines.coroutineScope

suspend fun CollectorScope.collectStatus(store: StateStore) {
    coroutineScope {
        fetchStatus(store)
    }
}
