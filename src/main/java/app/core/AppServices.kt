package app.core

import android.content.Context
import android.provider.Settings
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.AttestRequest
import cfd.trafanet.vpn.data.api.VpnApiClient
import core.MediaTypes
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import standin.PlayIntegrity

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

    /** Whether the per-app list names the apps to tunnel ("include") or those to leave out ("exclude"); null until chosen. */
    suspend fun fetch(): String? = context.dataStore.data.first()[APP_MODE_KEY]
}

class TokenSource(app: App) : AppPreferences(app)

/** App.settingsRepository (index 2), App.repository to the fragments: the VPN's choices. */
open class SettingsRepository(val context: Context) {
    /** The protocol the user prefers ("vless", "wg", "awg", "mobile"…); null = the server's choice. */
    val preferredProtocol: Flow<String?> get() = context.dataStore.data.map { it[PREFERRED_PROTOCOL_KEY] }

    /** Whether the app connects by itself when it starts (the settings' "Автоподключение"). */
    val autoConnect: Flow<Boolean> get() = context.dataStore.data.map { it[AUTO_CONNECT_KEY] ?: false }

    /** How often the server list is fetched anew by itself, in ms (the settings' "Автообновление серверов"); 0 = never. */
    val serverUpdateInterval: Flow<Int> get() = context.dataStore.data.map { it[SERVER_UPDATE_INTERVAL_KEY] ?: 0 }

    /** The user service whose WireGuard slot a WG connect asks for. */
    val wgServiceId: Flow<Int?> get() = context.dataStore.data.map { it[WG_SERVICE_ID_KEY] }

    /** Until when a fresh WireGuard peer needs before it works (epoch ms); 0 = no wait. */
    suspend fun wgPrepDeadline(): Long = context.dataStore.data.first()[WG_PREP_DEADLINE_KEY] ?: 0L

    suspend fun setWgPrepDeadline(deadline: Long) {
        context.dataStore.edit { it[WG_PREP_DEADLINE_KEY] = deadline }
    }

    /** The service the user chose: its protocol becomes the preferred one, and its id the one the connect asks for. */
    suspend fun selectService(kindOrCategory: String, userServiceId: Int) {
        context.dataStore.edit {
            it[PREFERRED_PROTOCOL_KEY] = kindOrCategory
            it[WG_SERVICE_ID_KEY] = userServiceId
        }
    }

    /** Whether the VPN comes up after the device boots; null = never set. */
    val autoStart: Flow<Boolean?> get() = context.dataStore.data.map { it[AUTO_START_KEY] }

    suspend fun setAutoStart(enabled: Boolean) {
        context.dataStore.edit { it[AUTO_START_KEY] = enabled }
    }

    /** The server of the last connect; null = the server's choice. */
    val lastServerCode: Flow<String?> get() = context.dataStore.data.map { it[LAST_SERVER_KEY] }

    suspend fun setLastServerCode(code: String?) {
        context.dataStore.edit { if (code == null) it.remove(LAST_SERVER_KEY) else it[LAST_SERVER_KEY] = code }
    }
}

class ServiceConfig(app: App) : SettingsRepository(app)

/** App.appComponent (index 3). */
open class AppComponent(val app: App)

class ServerConfig(app: App) : AppComponent(app)

/**
 * App.vault (index 4), App.configStore to the service: the last VPN config fetched for each mode,
 * server and variant, kept so a connect can go on when the server can't be reached. A config is
 * also kept as the one of "any server" for its mode and variant.
 */
open class Vault(val app: App) {
    private fun file(mode: String, server: String?, variant: Int?) =
        File(File(app.filesDir, "vpn_configs"), "${mode}_${server ?: "*"}_${variant ?: "*"}.json".replace('/', '_'))

    fun save(mode: String, server: String?, variant: Int?, config: String) {
        for (key in setOf(server, null)) file(mode, key, variant).apply { parentFile?.mkdirs() }.writeText(config)
    }

    fun load(mode: String, server: String?, variant: Int?): String? = file(mode, server, variant).takeIf { it.exists() }?.readText()

    /** Forgets every kept config (logout). */
    fun clear() {
        File(app.filesDir, "vpn_configs").deleteRecursively()
    }

    /**
     * Forgets the device's session (its token), so that the next call logs the device in again;
     * with [revokeRemote] the server ends it first.
     */
    suspend fun clearSession(revokeRemote: Boolean) {
        if (revokeRemote) runCatching { app.api.closeResponse() }
        app.dataStore.edit { it.remove(AUTH_TOKEN_KEY) }
    }
}

class ProfileRepository(app: App) : Vault(app)

/** App.stats (index 5): usage statistics. */
open class StatsStore(val context: Context) {
    suspend fun getStats(): Preferences = context.statsDataStore.data.first()

    /** Waits until the statistics are read (after a sign-up, before the account's screens). */
    suspend fun awaitReady() {
        getStats()
    }
}

class AppContextHolder(app: App) : StatsStore(app)

/** App.analytics (index 6), App.connectionManager to the service: whether a VPN session is up. */
open class AppAnalytics(val app: App) {
    @Volatile var vpnConnected = false

    fun setConnected(connected: Boolean) {
        vpnConnected = connected
    }

    /** The count of active connections (ConnectionStateUpdater), as an analytics event. */
    fun report(activeCount: Int) = AnalyticsEvents.logEvent("active_connections", mapOf("count" to activeCount))
}

/** App.fallbackApi (index 8). */
class SettingsSource(val app: App, val api: VpnApiClient, val database: AppDatabase)

/**
 * The API client's token refresher (AppServiceFactory index 7), kind 0: the anonymous device
 * login. It gets a nonce, asks Play Integrity for a token over it, sends both with the device
 * material to the attest call and keeps the token, deviceId and shmUserId it answers.
 */
class AppTask(private val app: App, private val continuation: Continuation<*>?, private val kind: Int) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = withContext(Dispatchers.IO) {
        val api = app.api
        val nonce = NonceRequest(api, Request.Builder().url(api.apiUrl("/auth/nonce")).post("".toRequestBody(MediaTypes.JSON)).build()).nonce
        val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        val request = AttestRequest("$androidId:${app.packageName}", PlayIntegrity.requestIntegrityToken(app, nonce), nonce)
        val body = api.json.encodeToString(AttestRequest.serializer(), request).toRequestBody(MediaTypes.JSON)
        val attest = AttestRequestJob(api, Request.Builder().url(api.apiUrl("/auth/attest")).post(body).build()).run()
        app.prefs.confirmAttestedUser(attest.token, attest.deviceId)
        app.prefs.saveShmUserId(attest.shmUserId)
        AppTrace.log("устройство авторизовано: ${attest.deviceId}")
        true
    }
}
