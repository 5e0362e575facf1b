/*
 * The backend stand-in's TV pairing. The code names only /tv/pair/confirm; the TV's calls are
 * beside it: /tv/pair/init ({deviceName}, with the TV's device token) gives a 6-digit code that
 * holds 10 minutes and the TV's token to be (tvJwt); /tv/pair/poll (Bearer tvJwt) answers
 * "pending", "confirmed" (with the phone's deviceId) or "expired". /tv/pair/confirm ({code}, with
 * the phone's token) links the TV to the phone: its tvJwt becomes a token of the phone's device, so
 * the TV sees the phone's subscription. An unknown, used or expired code answers 400 bad_code.
 * Part of BackendStandIn.
 */
package standin

import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class TvPairing(private val backend: BackendStandIn) {
    private class Pairing(val tvJwt: String, val expires: Long) {
        @Volatile var phoneDeviceId: String? = null
    }

    /** The pairings by their code. */
    private val pairings = ConcurrentHashMap<String, Pairing>()

    init {
        backend.route("POST /tv/pair/init") { init(it) }
        backend.route("GET /tv/pair/poll") { poll(it) }
        backend.route("POST /tv/pair/confirm") { confirm(it) }
    }

    private fun init(call: BackendStandIn.Call): JsonElement {
        backend.device(call)
        val code = generateSequence { "%06d".format(backend.randomId(4).toLong(16) % 1_000_000) }.first { !pairings.containsKey(it) }
        val pairing = Pairing(backend.randomId(24), System.currentTimeMillis() + CODE_TTL_MS)
        pairings[code] = pairing
        println("[backend] код ТВ «${call.body["deviceName"]?.jsonPrimitive?.content.orEmpty()}»: $code")
        return buildJsonObject {
            put("code", code)
            put("expiresAt", Instant.ofEpochMilli(pairing.expires).toString())
            put("tvJwt", pairing.tvJwt)
        }
    }

    private fun poll(call: BackendStandIn.Call): JsonElement {
        val pairing = pairings.values.firstOrNull { it.tvJwt == call.token } ?: throw backend.error(401, "bad_token", "Сессия устарела. Войдите снова.")
        val phone = pairing.phoneDeviceId
        return buildJsonObject {
            put("status", if (phone != null) "confirmed" else if (pairing.expires < System.currentTimeMillis()) "expired" else "pending")
            phone?.let { put("phoneDeviceId", it) }
        }
    }

    private fun confirm(call: BackendStandIn.Call): JsonElement {
        val phone = backend.device(call)
        val pairing = pairings[call.string("code").trim()]?.takeIf { it.phoneDeviceId == null && it.expires >= System.currentTimeMillis() }
            ?: throw backend.error(400, "bad_code", "Код не найден или устарел. Проверьте код на экране ТВ.")
        pairing.phoneDeviceId = phone.id
        backend.grant(pairing.tvJwt, phone.id)
        return buildJsonObject { put("ok", true) }
    }

    companion object {
        const val CODE_TTL_MS = 10 * 60_000L
    }
}
