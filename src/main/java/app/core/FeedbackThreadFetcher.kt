package app.core

import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.data.api.FeedbackThreadResp
import cfd.trafanet.vpn.data.api.VpnApiClient
import java.io.IOException

class FeedbackThreadFetcher(
    private val apiService: VpnApiClient,
    private val request: HttpRequest
) {
    suspend fun fetch(): FeedbackThreadResp {
        val call = apiService.client.b(apiService.withAuthorization(request))
        return call.e().use { first ->
            var response = first

            // On 401, retry once with fresh authorization if the token refresh succeeded
            if (response.d == 401) {
                val refresher = apiService.tokenRefresher
                // A refresher that throws counts as a failed refresh, so the 401 response is kept.
                if (refresher != null && runCatching { refresher.invoke() }.getOrDefault(false)) {
                    response = apiService.client.b(apiService.withAuthorization(request)).e()
                }
            }

            // Closes whichever response is final; the outer use still closes the first one.
            response.use { res ->
                val body = res.r?.k() ?: ""
                if (res.b()) {
                    try {
                        apiService.json.a(body, FeedbackThreadResp.serializer())
                    } catch (t: Throwable) {
                        // Decode errors become IOException with at most 200 body characters.
                        throw IOException("decode_failed: ${t.message} body=${body.take(200)}")
                    }
                } else {
                    val err = runCatching { apiService.json.a(body, ApiError.serializer()) }
                    // An unparsable error body falls back to a code like http_500.
                    throw app.core.HttpException(res.d, err.getOrNull() ?: ApiError(code = "http_${res.d}"))
                }
            }
        }
    }
}
