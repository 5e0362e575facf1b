/*
 * Sends a trial-start request with the API client's blocking HTTP call and decodes the reply. Each
 * attempt builds its own authorized request. A 401 leads to at most one refreshAuth call and one
 * retry, and use closes both responses. parse turns a successful body into TrialStartResponse and
 * any other status into ApiException.
 */
package app.core

import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.data.api.TrialStartResponse
import cfd.trafanet.vpn.data.api.VpnApiClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class TrialStartCall(
    private val apiClient: VpnApiClient,
    private val request: Request,
) {

    suspend fun invoke(): TrialStartResponse {
        val response = apiClient.httpClient.newCall(apiClient.authorize(request)).execute()
        return response.use { first ->
            // On 401, refresh the session once and repeat the request if that succeeded.
            if (first.code == 401) {
                val refresh = apiClient.refreshAuth
                if (refresh != null) {
                    // If refresh throws, it counts as false, so the first 401 response is parsed.
                    val refreshed = runCatching { refresh() }.getOrDefault(false)
                    if (refreshed) {
                        // The request is authorized again instead of reusing the first attempt's
                        // copy.
                        val retried = apiClient.httpClient.newCall(apiClient.authorize(request)).execute()
                        return@use retried.use { parse(it) }
                    }
                }
            }
            parse(first)
        }
    }

    private fun parse(response: Response): TrialStartResponse {
        // A null body becomes an empty string, so both branches have text to decode.
        val rawBody = response.body?.string() ?: ""
        if (response.isSuccessful) {
            return try {
                apiClient.json.decodeFromString(TrialStartResponse.serializer(), rawBody)
            } catch (e: Throwable) {
                // The message keeps only the first 200 characters of the body.
                throw IOException("decode_failed: ${e.message} body=${rawBody.take(200)}")
            }
        }
        // When the body is not ApiError JSON, for example an HTML 502 page, the error becomes
        // ApiError("http_502").
        val error = runCatching { apiClient.json.decodeFromString(ApiError.serializer(), rawBody) }
            .getOrElse { ApiError("http_${response.code}") }
        throw ApiException(response.code, error)
    }
}
