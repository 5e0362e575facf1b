package app.core

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/** The app's settings store: the device token, server and account data. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/** The client's and the repository's stores are the settings store under the fragments' names. */
val Context.clientDataStore: DataStore<Preferences> get() = dataStore

val Context.repositoryDataStore: DataStore<Preferences> get() = dataStore

/** Usage statistics kept apart from the settings. */
val Context.statsDataStore: DataStore<Preferences> by preferencesDataStore(name = "stats")

val AUTH_TOKEN_KEY = stringPreferencesKey("auth_token")
val DEVICE_ID_KEY = stringPreferencesKey("device_id")
val SHM_USER_ID_KEY = intPreferencesKey("shm_user_id")
val SERVER_URL_KEY = stringPreferencesKey("server_url")
val SINGBOX_URL_KEY = stringPreferencesKey("singbox_url")
val PREFERRED_PROTOCOL_KEY = stringPreferencesKey("preferred_protocol")
val WG_SERVICE_ID_KEY = intPreferencesKey("wg_service_id")
val WG_PREP_DEADLINE_KEY = longPreferencesKey("wg_prep_deadline")
val AUTO_START_KEY = booleanPreferencesKey("auto_start")
val LAST_SERVER_KEY = stringPreferencesKey("last_server")
val EXCLUDED_APPS_KEY = stringSetPreferencesKey("excluded_apps")
val APP_MODE_KEY = stringPreferencesKey("app_mode")
val ACCOUNT_ID_KEY = stringPreferencesKey("account_id")
val ACCOUNT_LOGIN_KEY = stringPreferencesKey("account_login")
val ACCOUNT_EMAIL_KEY = stringPreferencesKey("account_email")
val AUTO_CONNECT_KEY = booleanPreferencesKey("auto_connect")
val AUTO_START_HINT_KEY = booleanPreferencesKey("auto_start_hint_done")
val SERVER_UPDATE_INTERVAL_KEY = intPreferencesKey("server_update_interval_ms")

/** The signed-in account as stored; each field is null until it was saved. */
data class AccountInfo(val id: String?, val login: String?, val email: String?)
