/*
 * Stores the first token from the repository flow in status only when it is non-blank; any failure
 * leaves status unchanged.
 */
package app.core

import androidx.compose.runtime.MutableState
import cfd.trafanet.vpn.App
import kotlinx.coroutines.flow.first

suspend fun SettingLoader(app: App, status: MutableState<String?>) {
    val remoteToken: String? = runCatching {
        app.repository.tokenFlow.first() as String
    }.getOrNull()
    if (!remoteToken.isNullOrBlank()) {
        status.value = remoteToken
    }
}
