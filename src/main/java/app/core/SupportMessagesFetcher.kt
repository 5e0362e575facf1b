/*
 * Fetches support messages with a blocking OkHttp call inside a suspend function. The first
 * request is authorized from `requestContext`. A 401 answer, when a refresh function exists and
 * returns true, leads to one retry with a newly authorized request. `readMessages` turns a
 * response into either a decoded `SupportMessagesResp` or an exception.
 */
package app.core

import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.data.api.SupportMessagesResp
import cfd.trafanet.vpn.data.api.VpnApiClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

// Loads the support messages. A 401 answer triggers one session refresh and,
// if that succeeds, one retry with a freshly authorized request.
class SupportMessagesFetcher(
    private val apiService: VpnApiClient,
    private val requestContext: Request,
) {
    suspend operator fun invoke(): SupportMessagesResp {
        val request = apiService.authorize(requestContext)
        // `use` closes each response, and the retry returns from inside this block, so the first
        // response is closed as well.
        apiService.client.newCall(request).execute().use { response ->
            if (response.code == 401) {
                val refreshSession = apiService.refreshSession
                if (refreshSession != null) {
                    // A failed refresh counts as "not refreshed".
                    val refreshed = runCatching { refreshSession() }.getOrDefault(false)
                    // If the refresh returns false or throws, control falls through and the
                    // original 401 is read, which ends in an `HttpException` with code 401.
                    if (refreshed) {
                        val retryRequest = apiService.authorize(requestContext)
                        // The retried response is read whatever its status, so there is at most
                        // one retry.
                        return apiService.client.newCall(retryRequest).execute().use { retried ->
                            readMessages(retried)
                        }
                    }
                }
            }
            return readMessages(response)
        }
    }

    private fun readMessages(response: Response): SupportMessagesResp {
        // A missing body is read as an empty string, and on a success that string fails to decode.
        val payload = response.body?.string() ?: ""

        if (response.isSuccessful) {
            try {
                val json = apiService.json
                return json.decodeFromString(SupportMessagesResp.serializer(), payload)
            } catch (decodeCause: Throwable) {
                // The message includes at most the first 200 characters of the body.
                throw IOException(
                    "decode_failed: ${decodeCause.message} " +
                            "body=${payload.take(200)}",
                )
            }
        }

        val code = response.code
        // An unreadable error body is replaced by a generic "http_<code>" error.
        val err = runCatching {
            val json = apiService.json
            json.decodeFromString(ApiError.serializer(), payload)
        }.getOrElse { ApiError("http_$code") }

        // Every status outside the successful range ends up here.
        throw HttpException(code, err)
    }
}
