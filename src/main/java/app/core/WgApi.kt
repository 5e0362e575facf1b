package app.core

import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.data.api.VpnApiClient
import cfd.trafanet.vpn.data.api.WgBusyPayload
import cfd.trafanet.vpn.data.api.WgSessionResponse
import core.MediaTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

// The calls of the VPN connect that VpnApiClient doesn't hold: the service's log line and the
// WireGuard slot (acquire, heartbeat, release) and the pending-state sync.

suspend fun VpnApiClient.sendLog(level: String, tag: String, message: String) = sendRemoteLog(level, tag, message)

private fun VpnApiClient.post(path: String, userServiceId: Int?, deviceLabel: String? = null): Request {
    val body = buildJsonObject {
        if (userServiceId != null) put("userServiceId", userServiceId)
        if (deviceLabel != null) put("deviceLabel", deviceLabel)
    }
    return Request.Builder().url(apiUrl(path)).post(body.toString().toRequestBody(MediaTypes.JSON)).build()
}

/** Asks for the WireGuard slot of the service; 409 means another device holds it. */
suspend fun VpnApiClient.acquireWg(userServiceId: Int?, deviceLabel: String): WgAcquireResult = withContext(Dispatchers.IO) {
    client.newCall(withAuthorization(post("/wg/acquire", userServiceId, deviceLabel))).execute().use { response ->
        val text = response.body?.string().orEmpty()
        if (response.code == 409) {
            val busy = json.decodeFromString(WgBusyPayload.serializer(), text)
            return@use WgAcquireResult.Busy(busy.freeInSec ?: 0, busy.holderLabel, busy.holderStale ?: false)
        }
        if (!response.isSuccessful) {
            val error = runCatching { json.decodeFromString(ApiError.serializer(), text) }.getOrElse { ApiError("http_${response.code}") }
            throw HttpException(response.code, error)
        }
        val session = json.decodeFromString(WgSessionResponse.serializer(), text)
        session.userServiceId?.let { WgAcquireResult.Acquired(it) } ?: WgAcquireResult.NotNeeded
    }
}

/** The heartbeat of a held slot: false when the slot is lost. Blocking; callers run it on IO. */
suspend fun VpnApiClient.probeUrlVless(userServiceId: Int): Boolean =
    runCatching { client.newCall(withAuthorization(post("/wg/heartbeat", userServiceId))).execute().use { it.isSuccessful } }.getOrDefault(false)

/** Frees the slot when the VPN stops; a failure leaves it to expire on the server. */
suspend fun wgReleaseTask(app: App, userServiceId: Int) = withContext(Dispatchers.IO) {
    runCatching { app.api.client.newCall(app.api.withAuthorization(app.api.post("/wg/release", userServiceId))).execute().close() }
}

/** Asks the server to settle what is still pending on the account (payments, trial). */
suspend fun VpnApiClient.syncPendingState() = withContext(Dispatchers.IO) {
    client.newCall(withAuthorization(post("/sync", null))).execute().close()
}
