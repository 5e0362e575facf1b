package app.core

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import cfd.trafanet.vpn.data.api.TariffsResponse
import cfd.trafanet.vpn.data.api.VpnApiClient
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The push token's steps that the fragments (SubscriptionLoader, PushTokenRegistration) use and no
// first-commit file holds.

/** The FCM token the server was last given. */
val FCM_TOKEN_KEY = stringPreferencesKey("fcm_token")

/** Where the store's work runs: off the main thread. */
object DatabaseContexts {
    fun forDatabase(@Suppress("UNUSED_PARAMETER") db: DataStore<Preferences>): CoroutineContext = Dispatchers.IO
}

/** The device's session is brought in line with the server: the device logs in when it has no token yet, or when [force]d. */
suspend fun Vault.sync(force: Boolean) = app.api.refresh(force)

suspend fun AppPreferences.saveFcmToken(token: String) {
    context.dataStore.edit { it[FCM_TOKEN_KEY] = token }
}

/** The tariffs asked anew ([fresh]: the server's own list anew too) and kept for the payment sheet, which shows them while it asks. */
suspend fun SettingsSource.getTariffs(fresh: Boolean): TariffsResponse = withContext(Dispatchers.IO) {
    TariffsFetcher(api, VpnApiClient.buildGetRequest(api.apiUrl(if (fresh) "/tariffs?fresh=1" else "/tariffs")))()
        .also { TariffsCache.write(app, it.tariffs) }
}
