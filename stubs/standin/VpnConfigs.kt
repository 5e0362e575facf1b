/*
 * The backend stand-in's VPN configs and WireGuard slots: a device with an active service gets a
 * sing-box config (a TUN inbound, the chosen protocol's outbound to this machine for the chosen
 * location, or one for each); a WireGuard service's slot is held by one device at a time, and its
 * peer is moved to another location unless another device holds it. Part of BackendStandIn.
 */
package standin

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class VpnConfigs(private val backend: BackendStandIn) {
    private class Lease(val deviceId: String, val label: String, @Volatile var beatAt: Long)

    private val leases = ConcurrentHashMap<Int, Lease>()

    /** The location each WireGuard service's peer was moved to. */
    private val countries = ConcurrentHashMap<Int, String>()

    init {
        backend.route("GET /vpn-config") { config(it) }
        backend.route("POST /wg/acquire") { acquire(it) }
        backend.route("POST /wg/heartbeat") { heartbeat(it) }
        backend.route("POST /wg/release") { release(it) }
        backend.route("POST /wg/country") { switchCountry(it) }
        backend.route("POST /sync") { buildJsonObject { put("ok", true) } }
    }

    private fun config(call: BackendStandIn.Call): JsonElement {
        val service = backend.subscriptions.current(call, call.query["userServiceId"]?.toIntOrNull())
        val prefer = call.query["prefer"].orEmpty().ifEmpty { "vless" }
        val wg = prefer == "wg" || prefer == "awg"
        // Without a server the config has every location (a WireGuard service: its country, if one was chosen).
        val server = call.query["server"]?.takeIf { it != "auto" } ?: countries[service.userServiceId]?.takeIf { wg }
        server?.let { backend.nodes.current[backend.device(call).id] = it }
        return backend.nodes.config("00000000-0000-4000-8000-%012d".format(service.userServiceId),
            server?.let(::listOf) ?: backend.nodes.locations.map { it.code }, if (wg) "wireguard" else "vless")
    }

    /** Moves a WireGuard service's peer to another location; not while another device holds its slot. */
    private fun switchCountry(call: BackendStandIn.Call): JsonElement {
        val device = backend.device(call)
        val service = backend.subscriptions.current(call, userServiceId(call))
        leases[service.userServiceId]?.takeIf { it.deviceId != device.id && System.currentTimeMillis() - it.beatAt < STALE_MS }?.let { busy(it, service.userServiceId) }
        countries[service.userServiceId] = call.string("country")
        return buildJsonObject { put("ok", true) }
    }

    /** Another device of the account takes a WireGuard service's slot (a test's own call: one app runs per test). */
    fun hold(userServiceId: Int, label: String) {
        leases[userServiceId] = Lease("another-device", label, System.currentTimeMillis())
    }

    private fun userServiceId(call: BackendStandIn.Call) = call.body["userServiceId"]?.jsonPrimitive?.intOrNull

    /** A non-WireGuard service needs no slot; a slot whose holder missed its heartbeats for 2 minutes is free. */
    private fun acquire(call: BackendStandIn.Call): JsonElement {
        val device = backend.device(call)
        val service = backend.subscriptions.current(call, userServiceId(call))
        if (service.kind != "wg") return buildJsonObject { put("ok", true) }
        val now = System.currentTimeMillis()
        val held = leases[service.userServiceId]
        if (held != null && held.deviceId != device.id && now - held.beatAt < STALE_MS) busy(held, service.userServiceId)
        leases[service.userServiceId] = Lease(device.id, call.body["deviceLabel"]?.jsonPrimitive?.content ?: "Android", now)
        return buildJsonObject {
            put("ok", true)
            put("userServiceId", service.userServiceId)
        }
    }

    private fun busy(held: Lease, userServiceId: Int): Nothing = throw BackendStandIn.Reply(409, buildJsonObject {
        put("error", "wg_busy")
        put("holderLabel", held.label)
        put("freeInSec", ((STALE_MS - (System.currentTimeMillis() - held.beatAt)) / 1000).toInt())
        put("holderStale", false)
        put("userServiceId", userServiceId)
    })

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
