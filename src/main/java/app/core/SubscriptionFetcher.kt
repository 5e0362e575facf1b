/*
 * Fetches and decodes a subscription over HTTP with authorization. fetch runs the request once. On
 * a 401, it calls the optional tokenRefresher and, if that returns true, retries once with new
 * authorization headers. parse turns a failed status into an HttpException and an undecodable
 * success body into an IOException.
 */
package app.core

import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.data.api.SubscriptionResponse
import cfd.trafanet.vpn.data.api.VpnApiClient
import java.io.IOException
import okhttp3.Request

class SubscriptionFetcher(
    private val apiClient: VpnApiClient,
    private val request: Request,
) {

    suspend fun fetch(): SubscriptionResponse {
        val first = apiClient.client.newCall(apiClient.withAuthorization(request)).execute()
        return first.use {
            val refreshed = if (first.code == 401) {
                val callback = apiClient.tokenRefresher
                // A missing refresher, a refresher that throws, or one that returns false all mean
                // no retry, so the 401 goes to parse and becomes an HttpException.
                callback != null && runCatching { callback() }.getOrDefault(false)
            } else {
                false
            }
            if (refreshed) {
                // Retry once after the token was refreshed; the first response is closed afterwards.
                apiClient.client.newCall(apiClient.withAuthorization(request)).execute().use { parse(it) }
            } else {
                parse(first)
            }
        }
    }

    private fun parse(response: okhttp3.Response): SubscriptionResponse {
        val body = response.body?.string().orEmpty()
        if (!response.isSuccessful) {
            val code = response.code
            val parsed = runCatching { apiClient.json.decodeFromString<ApiError>(body) }
            // An error body that is not valid ApiError JSON falls back to a code-based error, such
            // as "http_403" for status 403.
            val apiError = parsed.getOrElse { ApiError("http_$code") }
            throw HttpException(code, apiError)
        }
        return runCatching {
            apiClient.json.decodeFromString<SubscriptionResponse>(body)
        }.getOrElse {
            // Only the first 200 characters of the body go into the message.
            throw IOException("decode_failed: ${it.message} body=${body.take(200)}")
        }
    }
}
