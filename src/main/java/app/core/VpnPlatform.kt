/*
 * Implements the libbox PlatformInterface on top of an Android VpnService. libbox calls openTun to
 * get a TUN descriptor, the monitor methods to follow the underlying network, and getInterfaces to
 * list physical interfaces. openTun combines the TunOptions with the stored per-app and proxy
 * settings, hands the established descriptor to tunListener and returns its raw fd. The monitor
 * callback, activeNetwork and the interface cache form shared state, and unregisterMonitor resets
 * them together.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.util.Log
import cfd.trafanet.vpn.App
import io.nekohasekai.libbox.ConnectionOwner
import io.nekohasekai.libbox.InterfaceUpdateListener
import io.nekohasekai.libbox.LocalDNSTransport
import io.nekohasekai.libbox.NetworkInterfaceIterator
import io.nekohasekai.libbox.Notification
import io.nekohasekai.libbox.PlatformInterface
import io.nekohasekai.libbox.StringIterator
import io.nekohasekai.libbox.TunOptions
import io.nekohasekai.libbox.WIFIState
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.runBlocking

class VpnPlatform(@JvmField val vpnService: VpnService, val tunListener: (ParcelFileDescriptor) -> Unit) :
    PlatformInterface {

    @JvmField val connectivityManager = vpnService.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * How long, in milliseconds, a getInterfaces snapshot is reused before the list is rebuilt.
     */
    val cacheTtlMillis = 500L

    /**
     * Snapshot and its elapsedRealtime stamp are volatile, so a write on one thread is visible to
     * a reader on another.
     */
    @JvmField @Volatile var interfaceCache: List<io.nekohasekai.libbox.NetworkInterface>? = null

    @JvmField @Volatile var cacheTimestamp: Long = 0L

    @JvmField var activeNetwork: Network? = null

    /**
     * Null means no monitor is registered, and unregisterMonitor returns early in that case.
     */
    var monitor: NetworkCallback? = null

    override fun usePlatformAutoDetectInterfaceControl(): Boolean = true

    override fun useProcFS(): Boolean = false

    /**
     * Protecting each libbox socket keeps its traffic off the tunnel, which prevents a routing
     * loop.
     */
    override fun autoDetectInterfaceControl(fd: Int) {
        vpnService.protect(fd)
    }

    override fun openTun(options: TunOptions): Int {
        // The requested MTU is clamped into 1280..1500, so 9000 becomes 1500 and 1000 becomes
        // 1280.
        val builder = vpnService.Builder()
            .setSession("Sigma VPN")
            .setMtu(max(min(options.mtu, 1500), 1280))

        // Each address and route list is read in its own runCatching. A failing iterator then
        // drops only the rest of that list, and the other lists are still applied.
        runCatching {
            val prefixes = options.inet4Address
            while (prefixes.hasNext()) {
                val p = prefixes.next()
                builder.addAddress(p.address(), p.prefix())
            }
        }

        runCatching {
            val prefixes = options.inet6Address
            while (prefixes.hasNext()) {
                val p = prefixes.next()
                builder.addAddress(p.address(), p.prefix())
            }
        }

        var hasRoute = false
        runCatching {
            val prefixes = options.inet4RouteAddress
            while (prefixes.hasNext()) {
                val p = prefixes.next()
                builder.addRoute(p.address(), p.prefix())
                hasRoute = true
            }
        }

        runCatching {
            val prefixes = options.inet6RouteAddress
            while (prefixes.hasNext()) {
                val p = prefixes.next()
                builder.addRoute(p.address(), p.prefix())
                hasRoute = true
            }
        }

        // A tunnel with no routes carries no traffic, so without explicit routes the IPv4 and IPv6
        // defaults send everything through it.
        if (!hasRoute) {
            builder.addRoute("0.0.0.0", 0)
            builder.addRoute("::", 0)
        }

        // Only one DNS server is added, and a blank or null value adds none.
        runCatching {
            val dns = options.dnsServerAddress.value
            if (!dns.isNullOrBlank()) builder.addDnsServer(dns)
        }

        // Settings are loaded with runBlocking because openTun must return synchronously. If
        // loading fails, the excluded set is empty and the mode counts as exclude.
        val app = vpnService.applicationContext as? App
        val excluded = runCatching { runBlocking { ExcludedApps.load(app) } }.getOrDefault(emptySet())
        // The service's own package is dropped from the list, so it is never allowed in include
        // mode and is added only once in exclude mode.
        val filtered = excluded.filter { it != vpnService.packageName }
        val include = runCatching { runBlocking { AppMode.load(app) } }.getOrDefault("exclude") == "include"

        // An empty allow-list would let every app through the tunnel, so include mode with no apps
        // falls back to the exclude branch. There the service itself is always disallowed. Each
        // package that cannot be added, such as one that is not installed, is skipped on its own.
        if (include && filtered.isNotEmpty()) {
            filtered.forEach { runCatching { builder.addAllowedApplication(it) }.onFailure { e -> e.message } }
        } else {
            runCatching { builder.addDisallowedApplication(vpnService.packageName) }
            filtered.forEach { runCatching { builder.addDisallowedApplication(it) }.onFailure { e -> e.message } }
        }

        runCatching { SystemProxy.apply(builder) }

        // The current active network is declared as the VPN's underlying network, and this step is
        // skipped when none exists.
        runCatching {
            connectivityManager.activeNetwork?.let { vpnService.setUnderlyingNetworks(arrayOf(it)) }
        }

        // establish returns null when the service is not prepared for VPN use. The exception then
        // carries a user-facing explanation instead of a bare failure.
        val pfd = builder.establish()
            ?: throw IOException("Не удалось включить VPN. Разреши VPN-подключение в системном окне. Если включён другой VPN как «Постоянный VPN» (Always-on) — выключи его: Настройки → Подключения/Сеть → VPN.")
        // The owner receives the descriptor itself, while libbox gets only its fd number.
        tunListener(pfd)
        return pfd.fd
    }

    /**
     * Any earlier callback is removed first, so only one stays registered. The request asks for an
     * internet-capable, unrestricted network, and listener receives the changes. On failure the
     * error is only logged and monitor stays null.
     */
    override fun startDefaultInterfaceMonitor(listener: InterfaceUpdateListener) {
        runCatching {
            unregisterMonitor()
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                .build()
            val callback = NetworkCallback(this, 1, listener)
            connectivityManager.requestNetwork(request, callback)
            monitor = callback
        }.onFailure { Log.e(TAG, "startDefaultInterfaceMonitor FAILED", it) }
    }

    /**
     * Clearing the cache and timestamp forces the next getInterfaces to rebuild. Errors while
     * unregistering are ignored because the state is already reset.
     */
    fun unregisterMonitor() {
        val callback = monitor ?: return
        monitor = null
        activeNetwork = null
        interfaceCache = null
        cacheTimestamp = 0L
        runCatching { connectivityManager.unregisterNetworkCallback(callback) }
    }

    override fun closeDefaultInterfaceMonitor(listener: InterfaceUpdateListener) = unregisterMonitor()

    override fun includeAllNetworks(): Boolean = false

    override fun readWIFIState(): WIFIState? = null

    override fun localDNSTransport(): LocalDNSTransport? = null

    override fun underNetworkExtension(): Boolean = false

    override fun systemCertificates(): StringIterator = StringArrayIterator(emptyList())

    override fun clearDNSCache() = Unit

    override fun sendNotification(notification: Notification) = Unit

    /**
     * Every connection is reported with user id -1, and no lookup by address or port is done.
     */
    override fun findConnectionOwner(
        ipProtocol: Int,
        sourceAddress: String,
        sourcePort: Int,
        destinationAddress: String,
        destinationPort: Int,
    ): ConnectionOwner = ConnectionOwner().apply { setUserId(-1) }

    /**
     * A build at 1000 ms is reused by a call at 1200 ms, while a call at 1600 ms rebuilds the
     * list.
     */
    override fun getInterfaces(): NetworkInterfaceIterator {
        val now = SystemClock.elapsedRealtime()
        val cached = interfaceCache
        if (cached != null && now - cacheTimestamp < cacheTtlMillis) return InterfaceIterator(cached)

        val built = mutableListOf<io.nekohasekai.libbox.NetworkInterface>()
        runCatching {
            val interfaces = java.net.NetworkInterface.getNetworkInterfaces()
            while (interfaces != null && interfaces.hasMoreElements()) {
                // Failures are caught per interface, so one unreadable interface skips only
                // itself.
                val iface = runCatching { interfaces.nextElement() }.getOrNull() ?: continue
                runCatching {
                    if (!iface.isUp) return@runCatching
                    val name = iface.name.orEmpty()
                    // Tunnel, loopback and virtual devices are skipped, including this VPN's own
                    // tun, so only real uplinks are reported.
                    when {
                        name.startsWith("tun") || name.startsWith("utun") -> return@runCatching
                        name.startsWith("ppp") && name.contains("vpn", ignoreCase = true) -> return@runCatching
                        name == "lo" -> return@runCatching
                        name.startsWith("dummy") || name.startsWith("ifb") -> return@runCatching
                        name.startsWith("sit") || name.startsWith("gre") -> return@runCatching
                        name.startsWith("ip6") || name.startsWith("erspan") -> return@runCatching
                        name.startsWith("hwsim") || name.startsWith("ip_vti") -> return@runCatching
                        name.startsWith("tunl") -> return@runCatching
                    }

                    val prefixes = mutableListOf<String>()
                    for (addr in iface.interfaceAddresses) {
                        val host = addr.address?.hostAddress ?: continue
                        // The scope suffix is stripped, so fe80::1%wlan0 with 64 bits becomes
                        // fe80::1/64. Prefix lengths outside 0..128 are dropped.
                        val cleanHost = host.substringBefore('%')
                        val bits = addr.networkPrefixLength
                        if (bits in 0..128) prefixes.add("$cleanHost/$bits")
                    }
                    // An interface with no usable address is not reported.
                    if (prefixes.isEmpty()) return@runCatching

                    val dnsServers = getDnsServers(iface.name)
                    // 0 Wi-Fi, 1 cellular, 2 ethernet, 3 other
                    val type = when {
                        name.contains("wlan", ignoreCase = true) || name.contains("wifi", ignoreCase = true) -> 0
                        name.startsWith("rmnet", ignoreCase = true) || name.startsWith("ccmni", ignoreCase = true) || name.startsWith("ppp", ignoreCase = true) -> 1
                        name.startsWith("eth", ignoreCase = true) || name.startsWith("usb", ignoreCase = true) -> 2
                        else -> 3
                    }

                    built.add(
                        io.nekohasekai.libbox.NetworkInterface().apply {
                            setName(name)
                            setIndex(runCatching { iface.index }.getOrDefault(-1))
                            // An unreadable MTU, or one outside 576..65535, falls back to 1500. An
                            // unreadable index becomes -1.
                            setMTU(runCatching { iface.mtu }.getOrDefault(1500).takeIf { it in 576..65535 } ?: 1500)
                            setType(type)
                            // Flags and metered status are fixed, the same for every reported
                            // interface.
                            setFlags(1)
                            setMetered(false)
                            setAddresses(StringArrayIterator(prefixes))
                            setDNSServer(StringArrayIterator(dnsServers))
                        },
                    )
                }.onFailure { it.message }
            }
        }.onFailure { Log.e(TAG, "getInterfaces FAILED", it) }

        // A copy goes into the cache, stamped with the time the build started. Even an empty
        // result from a failed enumeration is cached for the full TTL.
        interfaceCache = built.toList()
        cacheTimestamp = now
        return InterfaceIterator(built)
    }

    /**
     * Scans every known network for link properties whose interface name matches and collects
     * their DNS addresses with scope suffixes stripped. The result is an empty list when nothing
     * matches or the scan throws.
     */
    fun getDnsServers(interfaceName: String): List<String> {
        val servers = mutableListOf<String>()
        runCatching {
            for (net in connectivityManager.allNetworks) {
                val linkProps: LinkProperties? = connectivityManager.getLinkProperties(net)
                if (linkProps == null || linkProps.interfaceName != interfaceName) continue
                for (dns in linkProps.dnsServers) {
                    val ip = dns ?: continue
                    val addr = ip.hostAddress ?: continue
                    servers.add(addr.substringBefore('%'))
                }
            }
        }.onFailure { it.message }
        return servers
    }

    private companion object {
        private const val TAG = "SingBoxPlatform"
    }
}
