package app.core

import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import cfd.trafanet.vpn.App
import kotlinx.coroutines.launch

/** The per-app list's checkbox: the app joins or leaves the chosen set, which is kept as the excluded apps. */
class AppToggleCallback(private val scope: Scope2, private val app: App, private val item: AppRow, private val selected: MutableState<Set<String>>) :
    ObjectFunction {
    override fun invoke(input: Any?): Any {
        val chosen = if (input == true) selected.value + item.packageName else selected.value - item.packageName
        selected.value = chosen
        scope.launch { app.dataStore.edit { it[EXCLUDED_APPS_KEY] = chosen } }
        return Unit2.INSTANCE
    }
}
