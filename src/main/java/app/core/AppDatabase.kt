package app.core

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import core.AuthStore

/** The app's persistent store of the device login (App.database); SettingsStore3 is it. */
interface AppDatabase : AuthStore {
    /** The store it keeps its values in (the app's DataStore). */
    val db: DataStore<Preferences>

    /** The FCM token kept from an earlier registration is cleared: [token], just registered, stands in its place. */
    suspend fun clear(token: String)
}
