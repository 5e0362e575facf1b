/*
 * Reads and writes the context's preferences dataStore for AppDatabase. Each read takes one
 * snapshot with first(), and authTokenFlow keeps emitting the token after every change. Writes go
 * through edit.
 */
package app.core

import android.content.Context
import androidx.datastore.preferences.core.edit
import core.AuthState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SettingsStore3(val context: Context) : AppDatabase {

    val authTokenFlow: Flow<String?> = context.dataStore.data.map { it[AUTH_TOKEN_KEY] }

    suspend fun readAuthToken(): String? = context.dataStore.data.first()[AUTH_TOKEN_KEY]

    suspend fun readServerUrl(): String? = context.dataStore.data.first()[SERVER_URL_KEY]

    suspend fun readAccountInfo(): AccountInfo {
        // One snapshot supplies all three values, so they match each other; a missing key gives
        // null.
        val prefs = context.dataStore.data.first()
        return AccountInfo(prefs[ACCOUNT_ID_KEY], prefs[ACCOUNT_LOGIN_KEY], prefs[ACCOUNT_EMAIL_KEY])
    }

    override suspend fun authState(): AuthState {
        val prefs = context.dataStore.data.first()
        // Each field is null when its key was never stored.
        return AuthState(prefs[AUTH_TOKEN_KEY], prefs[DEVICE_ID_KEY], prefs[SHM_USER_ID_KEY])
    }

    override suspend fun singboxUrl(): String? = context.dataStore.data.first()[SINGBOX_URL_KEY]

    override suspend fun saveSingboxUrl(url: String) {
        context.dataStore.edit { it[SINGBOX_URL_KEY] = url }
    }

    override val db get() = context.dataStore

    override suspend fun clear(token: String) {
        // Writes token under FCM_TOKEN_KEY and leaves every other key as it is.
        context.dataStore.edit { it[FCM_TOKEN_KEY] = token }
    }
}
