package app.core

import androidx.datastore.preferences.preferencesDataStore

/** Stands for androidx.datastore's preferencesDataStore(name) with its defaults (a Context's DataStore by delegation). */
object DataStores {
    @JvmStatic
    fun create(name: String) = preferencesDataStore(name)
}
