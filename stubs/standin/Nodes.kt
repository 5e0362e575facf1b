/*
 * The backend stand-in's servers (nodes): the locations it offers, the one each device was last
 * given, the targets the app pings, and a mobile service's sing-box subscription (its outbounds
 * are the locations). Part of BackendStandIn.
 */
package standin

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class Nodes(private val backend: BackendStandIn) {
    class Location(val code: String, val name: String, val flag: String)

    /** The locations offered; a test may add one, as the service adds a server. */
    val locations = CopyOnWriteArrayList(listOf(
        Location("nl1", "Нидерланды", "🇳🇱"),
        Location("se1", "Швеция", "🇸🇪"),
        Location("de1", "Германия", "🇩🇪"),
    ))

    /** The location of each device's last config. */
    val current = ConcurrentHashMap<String, String>()

    /** Each mobile service's subscription token. */
    private val tokens = ConcurrentHashMap<String, Int>()

    init {
        backend.route("GET /nodes") { call -> nodes(call) }
        backend.route("GET /nodes/ping-targets") { call ->
            backend.device(call)
            buildJsonObject {
                putJsonArray("targets") {
                    locations.forEach { add(buildJsonObject { put("code", it.code); put("host", "127.0.0.1"); put("port", backend.port) }) }
                }
            }
        }
        backend.route("GET /subscription/mobile-url") { call ->
            val service = backend.subscriptions.current(call, null)
            val token = tokens.entries.firstOrNull { it.value == service.userServiceId }?.key
                ?: backend.randomId(12).also { tokens[it] = service.userServiceId }
            buildJsonObject {
                put("singboxUrl", "${backend.url}${BackendStandIn.PREFIX}/sub/singbox?token=$token")
                put("userServiceId", service.userServiceId)
            }
        }
        // The subscription download asks no token of the app: the URL's own is the secret.
        backend.route("GET /sub/singbox") { call ->
            tokens[call.query["token"]] ?: throw backend.error(404, "not_found", "Подписка не найдена.")
            config(null, locations.map { it.flag + " " + it.name })
        }
    }

    private fun nodes(call: BackendStandIn.Call): JsonElement {
        val chosen = current[backend.device(call).id]
        return buildJsonObject {
            putJsonArray("nodes") {
                locations.forEach {
                    add(buildJsonObject {
                        put("code", it.code)
                        put("name", it.name)
                        put("flag", it.flag)
                        put("current", it.code == chosen)
                    })
                }
            }
        }
    }

    /**
     * A sing-box config with a TUN inbound (when [uuid] is given, the app's VPN config) and one
     * outbound to this machine per tag; with several, a urltest picks among them.
     */
    fun config(uuid: String?, tags: List<String>, type: String = "vless"): JsonObject = buildJsonObject {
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
            tags.forEach { tag ->
                add(buildJsonObject {
                    put("type", type)
                    put("tag", tag)
                    put("server", "127.0.0.1")
                    put("server_port", backend.port)
                    put("uuid", uuid ?: "00000000-0000-4000-8000-000000000000")
                })
            }
            if (tags.size > 1) add(buildJsonObject { put("type", "urltest"); put("tag", "auto"); put("outbounds", buildJsonArray { tags.forEach { add(it) } }) })
            add(buildJsonObject { put("type", "direct"); put("tag", "direct") })
        }
        putJsonObject("route") {
            put("auto_detect_interface", true)
            put("final", if (tags.size > 1) "auto" else tags.single())
        }
    }
}
