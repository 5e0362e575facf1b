/*
 * Saves the current setting value for the request's package in the preference store, passing the
 * refresh flag along.
 */
package app.core

import androidx.compose.runtime.MutableState

import cfd.trafanet.vpn.App

class SettingSyncTask(
    private val app: App,
    private val request: AppRow,
    private val refresh: Boolean,
    private val setting: MutableState<String>
) {
    suspend fun run() {
        app.prefs.store.updateAppSetting(setting.value, refresh, request.packageName)
    }
}
