package app.core

import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.MainActivity
import cfd.trafanet.vpn.data.api.VersionResponse
import io.nekohasekai.libbox.CommandClientHandler
import io.nekohasekai.libbox.ConnectionOwner
import io.nekohasekai.libbox.InterfaceUpdateListener
import io.nekohasekai.libbox.LocalDNSTransport
import io.nekohasekai.libbox.NetworkInterfaceIterator
import io.nekohasekai.libbox.Notification
import io.nekohasekai.libbox.PlatformInterface
import io.nekohasekai.libbox.StatusMessage
import io.nekohasekai.libbox.StringIterator
import io.nekohasekai.libbox.TunOptions
import io.nekohasekai.libbox.WIFIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** What the update check found: nothing to offer, or a newer version (required = the update is forced). */
sealed interface UpdateCheckResult {
    object None : UpdateCheckResult

    data class Available(val info: VersionResponse) : UpdateCheckResult
}

/**
 * Kind 25: the libbox command client's handler; the core's status goes to SingBoxManager.stateFlow.
 * Kind 20: the platform of a temporary proxy (ProxyUtils.runWithTempProxy), which has no TUN and no
 * VPN to keep its sockets out of.
 */
class PlatformBridge(val kind: Int) : CommandClientHandler, PlatformInterface {
    override fun connected() = Unit

    override fun disconnected(message: String?) {
        SingBoxManager.stateFlow.value = null
    }

    override fun writeStatus(message: StatusMessage) {
        SingBoxManager.stateFlow.value = message
    }

    override fun usePlatformAutoDetectInterfaceControl() = false

    override fun useProcFS() = false

    override fun autoDetectInterfaceControl(fd: Int) = Unit

    override fun openTun(options: TunOptions): Int = throw IllegalStateException("a temporary proxy has no TUN")

    override fun startDefaultInterfaceMonitor(listener: InterfaceUpdateListener) = Unit

    override fun closeDefaultInterfaceMonitor(listener: InterfaceUpdateListener) = Unit

    override fun includeAllNetworks() = false

    override fun readWIFIState(): WIFIState? = null

    override fun localDNSTransport(): LocalDNSTransport? = null

    override fun underNetworkExtension() = false

    override fun systemCertificates(): StringIterator = StringArrayIterator(emptyList())

    override fun clearDNSCache() = Unit

    override fun sendNotification(notification: Notification) = Unit

    override fun findConnectionOwner(ipProtocol: Int, sourceAddress: String, sourcePort: Int, destinationAddress: String, destinationPort: Int) =
        ConnectionOwner().apply { setUserId(-1) }

    override fun getInterfaces(): NetworkInterfaceIterator = InterfaceIterator(emptyList())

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
