package app.core

import android.app.Notification
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.vpn.SingBoxService
import io.nekohasekai.libbox.CommandServerHandler
import io.nekohasekai.libbox.NetworkInterfaceIterator
import io.nekohasekai.libbox.StringIterator
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/** The VPN service's state, as the service publishes it and the screens read it. */
enum class ServiceStatus { IDLE, CONNECTING, CONNECTED, ERROR }

typealias VpnState = ServiceStatus

/** The libbox default-interface monitor is NetworkMonitor in mode 1. */
typealias NetworkCallback = NetworkMonitor

/** This app's traffic counters when the current VPN session began. */
object TrafficBaseline {
    @JvmField var rxBytes = 0L
    @JvmField var txBytes = 0L
}

/** A WireGuard slot held by another device: when it frees, who holds it, whether it may be taken over. */
data class WgBusyInfo(val retryAfterSec: Int, val holder: String?, val canTakeOver: Boolean)

typealias WgBusyState = WgBusyInfo

/** The answer to a WireGuard slot request. */
sealed class WgAcquireResult {
    data class Busy(val retryAfterSec: Int, val holder: String?, val canTakeOver: Boolean) : WgAcquireResult()

    data class Acquired(val id: Int) : WgAcquireResult()

    object NotNeeded : WgAcquireResult()
}

/** The connect timer starts when a connect succeeds. */
object ConnectWatchdog {
    fun onConnected() {
        SingBoxService._connectedSince.value = System.currentTimeMillis()
    }
}

/** The session notification goes up with the foreground type that a VPN service has from API 34 on. */
object ForegroundHelper {
    fun start(service: Service, notification: Notification) =
        service.startForeground(7331, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED)
}

/**
 * Notes when the screen went off; when it comes back after more than SCREEN_OFF_HEAL_MS with the
 * VPN connected, the tunnel is restarted in place, since a long doze often leaves it dead.
 */
class ScreenStateReceiver(private val service: SingBoxService) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val now = SystemClock.elapsedRealtime()
        if (intent.action == Intent.ACTION_SCREEN_OFF) {
            service.screenOffAt = now
            return
        }
        val offAt = service.screenOffAt
        service.screenOffAt = 0L
        if (offAt > 0 && now - offAt > service.SCREEN_OFF_HEAL_MS && SingBoxService.state.value == ServiceStatus.CONNECTED) {
            service.scheduleSoftReconnect("screen-on")
        }
    }
}

/** A soft reconnect: once the network has settled, a connected service restarts its core in place. */
suspend fun softReconnectTask(reason: String, service: SingBoxService) {
    delay(1_500)
    if (SingBoxService._state.value != ServiceStatus.CONNECTED) return
    (service.applicationContext as App).api.sendRemoteLog("info", "vpn", "soft reconnect: $reason")
    SingBoxService._state.value = ServiceStatus.CONNECTING
    try { service.bridge?.stop() } catch (_: Exception) {}
    service.bridge = null
    service.startVpn()
}

/** The packages of the per-app list. */
object ExcludedApps {
    suspend fun load(app: App?): Set<String> = app?.dataStore?.data?.first()?.get(EXCLUDED_APPS_KEY) ?: emptySet()
}

/** Whether the per-app list names the apps to tunnel ("include") or the apps to leave out ("exclude"). */
object AppMode {
    suspend fun load(app: App?): String = app?.dataStore?.data?.first()?.get(APP_MODE_KEY) ?: "exclude"
}

/** Apps inside the tunnel keep the device's HTTP proxy, if one is set. */
object SystemProxy {
    fun apply(builder: VpnService.Builder) {
        val proxy = BackendResolver.context?.getSystemService(ConnectivityManager::class.java)?.defaultProxy ?: return
        builder.setHttpProxy(proxy)
    }
}

class StringArrayIterator(values: List<String>) : StringIterator {
    private val items = values.iterator()

    override fun hasNext() = items.hasNext()

    override fun next(): String = items.next()
}

class InterfaceIterator(values: List<io.nekohasekai.libbox.NetworkInterface>) : NetworkInterfaceIterator {
    private val items = values.iterator()

    override fun hasNext() = items.hasNext()

    override fun next(): io.nekohasekai.libbox.NetworkInterface = items.next()
}

/** Kind 9: the TUN listener of a SingBoxManager, which keeps the descriptor to close it on stop. */
class PlatformDispatcher(private val kind: Int, private val manager: SingBoxManager) : (ParcelFileDescriptor) -> Unit {
    override fun invoke(fd: ParcelFileDescriptor) {
        manager.tunFd = fd
    }
}

/** The command server's handler of a SingBoxManager. */
class ServerHandler(private val manager: SingBoxManager) : CommandServerHandler {
    override fun postServiceClose() = AppTrace.log("ядро VPN остановлено")
}
