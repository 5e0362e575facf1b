package app.core

import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.data.api.NodesResponse
import cfd.trafanet.vpn.data.api.VpnApiClient
import java.io.IOException

/**
 * Executes [request] after passing it through [VpnApiClient.withAuthorization],
 * parsing success bodies as [NodesResponse] or failure bodies as
 * [ApiError]. On HTTP 401 the client's [VpnApiClient.tokenRefresher] is
 * awaited; if it returns `true` the call is retried once.
 *
 * Throws [IOException] on transport / parse failure or [HttpException]
 * on non-2xx server response.
 */
suspend fun VpnApiClient.authRetryingRequest(request: HttpRequest): NodesResponse {
    // The first response is owned by the use block below, so it is closed even if the retry or
    // decoding throws.
    val first = client.newCall(withAuthorization(request)).execute()
    return first.use {
        var resp = first

        // 401 handling — silent retry-once if a refresher hook is set.
        if (resp.code == 401) {
            val refresher = tokenRefresher
            if (refresher != null) {
                // A refresher that throws counts as a failed refresh, so the caller gets the
                // original 401 rather than the refresher's exception.
                val refreshed = runCatching { refresher.invoke() }.getOrNull() == true
                if (refreshed) {
                    // Authorization is re-applied so the refreshed token is sent; there is only
                    // one retry, and a second 401 falls through to HttpException.
                    resp = client.newCall(withAuthorization(request)).execute()
                }
            }
        }

        // A retried response is closed here; the first one by the enclosing use.
        try {
            val text = resp.body?.string().orEmpty()
            if (resp.isSuccessful) {
                try {
                    json.decodeFromString(NodesResponse.serializer(), text)
                } catch (e: Throwable) {
                    // The body is cut to 200 characters to keep the message bounded.
                    throw IOException("decode_failed: ${e.message} body=${text.take(200)}")
                }
            } else {
                val parsed: ApiError? = try {
                    json.decodeFromString(ApiError.serializer(), text)
                } catch (e: Throwable) {
                    null
                }
                // Fallback when the error body is not ApiError JSON, e.g. a 502 gives "http_502".
                val err = parsed ?: ApiError("http_${resp.code}")
                throw HttpException(resp.code, err)
            }
        } finally {
            if (resp !== first) {
                resp.close()
            }
        }
    }
}
