/*
 * Runs one authorized OkHttp call and turns the response into a PaymentCreateResponse. On a 401,
 * the token refresher is invoked if one is set, and the request is sent once more with fresh
 * authorization. In every other case, parse handles the original response and throws HttpException
 * for any non-success status.
 */
package app.core

import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.data.api.PaymentCreateResponse
import cfd.trafanet.vpn.data.api.VpnApiClient
import java.io.IOException
import okhttp3.Request
import okhttp3.Response

class PaymentStatusFetcher(
    private val api: VpnApiClient,
    private val request: Request
) {
    suspend fun fetch(): PaymentCreateResponse {
        val rawResponse = api.client.newCall(api.withAuthorization(request)).execute()
        rawResponse.use { response ->
            if (response.code == 401) {
                val refresher = api.tokenRefresher
                if (refresher != null) {
                    // A refresher that throws counts as a failed refresh.
                    val refreshed = runCatching { refresher.invoke() }.getOrDefault(false)
                    if (refreshed) {
                        // Retry once with the renewed credentials.
                        val retried = api.client.newCall(api.withAuthorization(request)).execute()
                        retried.use { return parse(it) }
                    }
                }
            }
            // Non-401 responses end here, as do 401s whose refresh is absent or failed.
            return parse(response)
        }
    }

    private fun parse(response: Response): PaymentCreateResponse {
        val raw = response.body?.string().orEmpty()
        if (response.isSuccessful) {
            try {
                return api.json.decodeFromString(PaymentCreateResponse.serializer(), raw)
            } catch (e: Throwable) {
                throw IOException("decode_failed: ${e.message} body=${raw.take(200)}")
            }
        }
        val apiError = runCatching { api.json.decodeFromString(ApiError.serializer(), raw) }.getOrNull()
        // If the error body cannot be decoded, a 503 yields ApiError("http_503").
        throw HttpException(response.code, apiError ?: ApiError("http_${response.code}"))
    }
}
