/*
 * Sends an authorized support request and turns the reply into a SupportSendResp, refreshing the
 * token and retrying once on a 401; parse maps error replies to HttpException.
 */
package app.core

import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.data.api.SupportSendResp
import cfd.trafanet.vpn.data.api.VpnApiClient
import okhttp3.Request
import java.io.IOException

/** Runs the request and parses the reply; on 401 refreshes the token and retries once. */
internal class SendSupportRequest(private val api: VpnApiClient, private val req: Request) {
suspend fun run(): SupportSendResp {
        suspend fun call(): okhttp3.Response = api.client.newCall(api.withAuthorization(req)).execute()
        // The first response is closed by use even when a retry runs; if the refresher is null,
        // throws, or returns false, the 401 reply itself is parsed and thrown as HttpException.
        call().use { initial ->
            val resp = if (initial.code == 401 && api.tokenRefresher.let { refresher ->
                    refresher != null && runCatching { refresher.invoke() }.getOrDefault(false)
                }
            ) call().use { parse(it) } else return parse(initial)
            return resp
        }
}

/** Decodes a successful body, or throws [HttpException] carrying the server's [ApiError]. */
private fun parse(resp: okhttp3.Response): SupportSendResp {
        val text = resp.body?.string() ?: ""
        if (resp.isSuccessful) {
            return try { api.json.decodeFromString(SupportSendResp.serializer(), text) }
            catch (t: Throwable) { throw IOException("decode_failed: ${t.message} body=${text.take(200)}") }
        }
        // A non-JSON error body falls back to a code-named error, so a 503 HTML page gives
        // ApiError("http_503").
        val apiErr = runCatching { api.json.decodeFromString(ApiError.serializer(), text) }
            .getOrElse { ApiError("http_${resp.code}") }
        throw HttpException(resp.code, apiErr)
}
}
