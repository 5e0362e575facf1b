/*
 * Edits the app's preferences data store with a block built for the "exclude" key.
 */
package app.core

import androidx.datastore.preferences.core.edit
import cfd.trafanet.vpn.App

class ExcludeListSync(private val app: App) {
    suspend operator fun invoke() {
        val prefs = app.prefs
        prefs.context.dataStore.edit(
            KeyEditBlock("exclude", null)
        )
    }
}
