/*
 * The backend stand-in's VPN configs and WireGuard slots: a device with an active service gets a
 * sing-box config (a TUN inbound, the chosen protocol's outbound to this machine); a WireGuard
 * service's slot is held by one device at a time. Part of BackendStandIn.
 */
package standin

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class VpnConfigs(private val backend: BackendStandIn) {
    private class Lease(val deviceId: String, val label: String, @Volatile var beatAt: Long)

    private val leases = ConcurrentHashMap<Int, Lease>()

    init {
        backend.route("GET /vpn-config") { config(it) }
        backend.route("POST /wg/acquire") { acquire(it) }
        backend.route("POST /wg/heartbeat") { heartbeat(it) }
        backend.route("POST /wg/release") { release(it) }
        backend.route("POST /sync") { buildJsonObject { put("ok", true) } }
    }

    private fun config(call: BackendStandIn.Call): JsonElement {
        val service = backend.subscriptions.current(call, call.query["userServiceId"]?.toIntOrNull())
        val prefer = call.query["prefer"].orEmpty().ifEmpty { "vless" }
        val node = call.query["server"]?.takeIf { it != "auto" } ?: "auto"
        return buildJsonObject {
            putJsonObject("log") { put("level", "warn") }
            putJsonArray("inbounds") {
                add(buildJsonObject {
                    put("type", "tun")
                    put("tag", "tun-in")
                    putJsonArray("address") { add("172.19.0.1/30") }
                    put("mtu", 9000)
                    put("auto_route", true)
                })
            }
            putJsonArray("outbounds") {
                add(buildJsonObject {
                    put("type", if (prefer == "wg" || prefer == "awg") "wireguard" else "vless")
                    put("tag", "proxy-$node")
                    put("server", "127.0.0.1")
                    put("server_port", 443)
                    put("uuid", "00000000-0000-4000-8000-%012d".format(service.userServiceId))
                })
                add(buildJsonObject { put("type", "direct"); put("tag", "direct") })
            }
            putJsonObject("route") {
                put("auto_detect_interface", true)
                put("final", "proxy-$node")
            }
        }
    }

    private fun userServiceId(call: BackendStandIn.Call) = call.body["userServiceId"]?.jsonPrimitive?.intOrNull

    /** A non-WireGuard service needs no slot; a slot whose holder missed its heartbeats for 2 minutes is free. */
    private fun acquire(call: BackendStandIn.Call): JsonElement {
        val device = backend.device(call)
        val service = backend.subscriptions.current(call, userServiceId(call))
        if (service.kind != "wg") return buildJsonObject { put("ok", true) }
        val now = System.currentTimeMillis()
        val held = leases[service.userServiceId]
        if (held != null && held.deviceId != device.id && now - held.beatAt < STALE_MS) {
            throw BackendStandIn.Reply(409, buildJsonObject {
                put("error", "wg_busy")
                put("holderLabel", held.label)
                put("freeInSec", ((STALE_MS - (now - held.beatAt)) / 1000).toInt())
                put("holderStale", false)
                put("userServiceId", service.userServiceId)
            })
        }
        leases[service.userServiceId] = Lease(device.id, call.body["deviceLabel"]?.jsonPrimitive?.content ?: "Android", now)
        return buildJsonObject {
            put("ok", true)
            put("userServiceId", service.userServiceId)
        }
    }

    private fun heartbeat(call: BackendStandIn.Call): JsonElement {
        val lease = leases[userServiceId(call)]?.takeIf { it.deviceId == backend.device(call).id }
            ?: throw backend.error(409, "wg_lost", "Слот WireGuard занят другим устройством.")
        lease.beatAt = System.currentTimeMillis()
        return buildJsonObject { put("ok", true) }
    }

    private fun release(call: BackendStandIn.Call): JsonElement {
        val id = userServiceId(call)
        if (leases[id]?.deviceId == backend.device(call).id) leases.remove(id)
        return buildJsonObject { put("ok", true) }
    }

    /** A test's own call: another device, [label], holds the slot of the WireGuard service and keeps it alive. */
    fun hold(userServiceId: Int, deviceId: String, label: String) {
        leases[userServiceId] = Lease(deviceId, label, System.currentTimeMillis())
    }

    /** A test's own call: the server drops the slot (as an admin would); its holder's next heartbeat is refused. */
    fun drop(userServiceId: Int) {
        leases.remove(userServiceId)
    }

    companion object {
        const val STALE_MS = 120_000L
    }
}
