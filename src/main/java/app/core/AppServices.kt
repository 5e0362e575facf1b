package app.core

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.VpnApiClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.first

// App's lazy services. AppServiceFactory builds them under one name and App reads them under
// another, by index: each pair below is one class.

/** App.preferences (index 1): the device login as the login flows save it. */
open class AppPreferences(val context: Context) {
    suspend fun confirmAttestedUser(token: String, deviceId: String) {
        context.dataStore.edit {
            it[AUTH_TOKEN_KEY] = token
            it[DEVICE_ID_KEY] = deviceId
        }
    }

    suspend fun saveShmUserId(shmUserId: Int?) {
        context.dataStore.edit { if (shmUserId == null) it.remove(SHM_USER_ID_KEY) else it[SHM_USER_ID_KEY] = shmUserId }
    }
}

class TokenSource(app: App) : AppPreferences(app)

/** App.settingsRepository (index 2). */
open class SettingsRepository(val context: Context)

class ServiceConfig(app: App) : SettingsRepository(app)

/** App.appComponent (index 3). */
open class AppComponent(val app: App)

class ServerConfig(app: App) : AppComponent(app)

/** App.vault (index 4). */
open class Vault(val app: App)

class ProfileRepository(app: App) : Vault(app)

/** App.stats (index 5): usage statistics. */
open class StatsStore(val context: Context) {
    suspend fun getStats(): Preferences = context.statsDataStore.data.first()
}

class AppContextHolder(app: App) : StatsStore(app)

/** App.analytics (index 6). */
open class AppAnalytics(val app: App)

class ConnectionMonitor(app: App) : AppAnalytics(app)

/** App.fallbackApi (index 8). */
class SettingsSource(val app: App, val api: VpnApiClient, val database: AppDatabase)

/** The API client's token refresher (AppServiceFactory index 7); kind 0 logs the device in. */
class AppTask(private val app: App, private val continuation: Continuation<*>?, private val kind: Int) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = false
}
