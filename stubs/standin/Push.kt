/*
 * The backend stand-in's push tokens: /push/register-token keeps the FCM token each device last
 * registered. Sending a push is Google's part, which no run here can reach (the start hands the
 * app's messaging service a message itself). Part of BackendStandIn.
 */
package standin

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class Push(private val backend: BackendStandIn) {
    /** Each device's FCM token, as it last registered it. */
    val tokens = ConcurrentHashMap<String, String>()

    init {
        backend.route("POST /push/register-token") { register(it) }
    }

    private fun register(call: BackendStandIn.Call): JsonElement {
        val device = backend.device(call)
        val token = call.string("token")
        tokens[device.id] = token
        println("[backend] push-токен устройства ${device.id}: ${token.take(12)}…")
        return buildJsonObject { put("ok", true) }
    }
}
