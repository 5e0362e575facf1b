package app.core

import cfd.trafanet.vpn.App
import kotlinx.coroutines.withContext

internal suspend fun App.runLoad(token: String) {
    // Any failure is swallowed, and the steps after the one that failed are skipped.
    runCatching {
        vault.sync(false)
        api.startTrial(token)
        withContext(DatabaseContexts.forDatabase(database.db)) {
            database.clear(token)
        }
    }
}
