/*
 * Resets app state in a fixed order: it calls closeResponse on the API on the IO dispatcher, then
 * clears the client preference store, the vault (on IO), the repository store and finally the
 * stats store.
 */
package app.core

import androidx.datastore.preferences.core.edit
import cfd.trafanet.vpn.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The first four steps are isolated, so a failing step does not stop the ones after it.
suspend fun appInit(app: App) {
    runCatching {
        val api = app.getApi()
        withContext(Dispatchers.IO) {
            api.closeResponse()
        }
    }
    runCatching {
        val client = app.getClient()
        client.context.clientDataStore.edit { it.clear() }
    }
    runCatching {
        val vault = app.getVault()
        withContext(Dispatchers.IO) {
            vault.clear()
        }
    }
    runCatching {
        val repository = app.getRepository()
        repository.context.repositoryDataStore.edit { it.clear() }
    }
    // This step is not wrapped in runCatching, so an exception here reaches the caller of appInit.
    val nodeCacheRepository = app.getStats()
    val context = nodeCacheRepository.context
    context.statsDataStore.edit { it.clear() }
}
