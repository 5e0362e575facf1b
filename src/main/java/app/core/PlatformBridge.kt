package app.core

import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.MainActivity
import cfd.trafanet.vpn.data.api.VersionResponse
import io.nekohasekai.libbox.CommandClientHandler
import io.nekohasekai.libbox.StatusMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** What the update check found: nothing to offer, or a newer version (required = the update is forced). */
sealed interface UpdateCheckResult {
    object None : UpdateCheckResult

    data class Available(val info: VersionResponse) : UpdateCheckResult
}

/** Kind 25: the libbox command client's handler; the core's status goes to SingBoxManager.stateFlow. */
class PlatformBridge(val kind: Int) : CommandClientHandler {
    override fun connected() = Unit

    override fun disconnected(message: String?) {
        SingBoxManager.stateFlow.value = null
    }

    override fun writeStatus(message: StatusMessage) {
        SingBoxManager.stateFlow.value = message
    }

    companion object {
        /** Asks the server's /version and compares its versionCode with this build's; a failed check offers nothing. */
        @Suppress("UNCHECKED_CAST")
        suspend fun checkForUpdate(activity: MainActivity): UpdateCheckResult {
            val app = activity.applicationContext as App
            val fetch = VersionFetchCoroutine(app.api, null) as suspend CoroutineScope.() -> VersionResponse
            val info = runCatching { withContext(Dispatchers.IO, fetch) }.getOrElse {
                AppTrace.log("проверка обновлений не удалась: $it")
                return UpdateCheckResult.None
            }
            AppTrace.log("проверка обновлений: на сервере ${info.version} (${info.versionCode}), у нас ${App.VERSION}")
            return if (info.versionCode > App.VERSION) UpdateCheckResult.Available(info) else UpdateCheckResult.None
        }
    }
}
