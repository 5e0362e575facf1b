package cfd.trafanet.vpn.start

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import standin.PlayIntegrity

/**
 * Another device beside the app (the phone that confirms a TV's code, or a TV beside a phone):
 * the host's part of what its own app does, by its calls to the backend stand-in. It logs in as the
 * app does (a nonce, Play Integrity's token, attest; [material] is its ANDROID_ID:package) and calls
 * the API with its token.
 */
class OtherDevice(private val backendUrl: String, material: String) {
    private val client = OkHttpClient()
    val token: String

    init {
        val nonce = call("POST", "/auth/nonce", "{}", null).getValue("nonce").jsonPrimitive.content
        val attest = buildJsonObject {
            put("deviceMaterial", material)
            put("integrityToken", PlayIntegrity.requestIntegrityToken(RuntimeEnvironment.getApplication(), nonce))
            put("nonce", nonce)
        }
        token = call("POST", "/auth/attest", attest.toString(), null).getValue("token").jsonPrimitive.content
    }

    /** The answer's body; an error answer throws, with its status and body. */
    fun call(method: String, path: String, body: String? = null, bearer: String? = token): JsonObject {
        val request = Request.Builder().url("$backendUrl/api/v1/sigma$path")
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .apply { bearer?.let { header("Authorization", "Bearer $it") } }
            .build()
        client.newCall(request).execute().use { response ->
            val text = response.body!!.string()
            check(response.isSuccessful) { "$method $path → ${response.code}: $text" }
            return Json.parseToJsonElement(text).jsonObject
        }
    }
}
