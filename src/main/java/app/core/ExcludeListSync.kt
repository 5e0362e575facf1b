package app.core

import cfd.trafanet.vpn.App

class ExcludeListSync(private val app: App) {
    suspend operator fun invoke() {
        val prefs = app.prefs
        // Applies KeyEditBlock to the "exclude" key with a null value.
        StoreEdits.edit(
            SettingsStore.dataStore(prefs.context),
            KeyEditBlock("exclude", null)
        )
    }
}
