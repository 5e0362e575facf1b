/*
 * Fetches a feedback thread through an authorized HTTP call. On a 401 it retries once, and only
 * after the token refresh succeeds. The final response is then decoded into FeedbackThreadResp or
 * turned into an HttpException.
 */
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
        val call = apiService.client.newCall(apiService.withAuthorization(request))
        return call.execute().use { first ->
            var response = first

            // On 401, retry once with fresh authorization if the token refresh succeeded
            if (response.code == 401) {
                val refresher = apiService.tokenRefresher
                // A refresher that throws counts as a failed refresh, so the original 401 response
                // is kept.
                if (refresher != null && runCatching { refresher.invoke() }.getOrDefault(false)) {
                    response = apiService.client.newCall(apiService.withAuthorization(request)).execute()
                }
            }

            // Closes the retried response, while the outer use block closes the first one.
            response.use { res ->
                val body = res.body?.string() ?: ""
                if (res.isSuccessful) {
                    try {
                        apiService.json.decodeFromString(FeedbackThreadResp.serializer(), body)
                    } catch (t: Throwable) {
                        // The message carries up to the first 200 characters of the body.
                        throw IOException("decode_failed: ${t.message} body=${body.take(200)}")
                    }
                } else {
                    val err = runCatching { apiService.json.decodeFromString(ApiError.serializer(), body) }
                    // If the error body cannot be parsed, the code falls back to an ApiError named
                    // after the status, for example http_500.
                    throw app.core.HttpException(res.code, err.getOrNull() ?: ApiError("http_${res.code}"))
                }
            }
        }
    }
}
