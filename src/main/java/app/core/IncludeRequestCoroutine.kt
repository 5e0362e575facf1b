/*
 * Edits the preferences DataStore with a RequestPayload that holds include and null.
 */
package app.core

import androidx.datastore.preferences.core.edit
import cfd.trafanet.vpn.App

suspend fun includeRequest(app: App) {
    val fp = app.getPrefs()
    fp.context.dataStore.edit(
        RequestPayload("include", null),
    )
}
