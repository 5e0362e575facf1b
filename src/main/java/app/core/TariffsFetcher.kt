/*
 * Fetches tariffs with the authorized request and retries once after a 401 when the token
 * refresher returns true. A successful body is decoded into the tariffs response. Decode failures
 * become an IOException carrying at most 200 body characters, and other statuses become an
 * HttpException with the parsed API error or a synthetic http_<code> one.
 */
package app.core

import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.data.api.TariffsResponse
import cfd.trafanet.vpn.data.api.VpnApiClient
import okhttp3.Request
import java.io.IOException

class TariffsFetcher(
    private val api: VpnApiClient,
    private val request: Request,
) {
    suspend operator fun invoke(): TariffsResponse {
        var response = api.client.newCall(api.withAuthorization(request)).execute()
        if (response.code == 401) {
            // a failing refresh counts as "no retry"
            val shouldRetry =
                runCatching { api.tokenRefresher?.invoke() }.getOrNull() == true
            if (shouldRetry) {
                val first = response
                // Closing the first response through use before replacing it keeps only the
                // retried response open.
                response = first.use { api.client.newCall(api.withAuthorization(request)).execute() }
            }
        }
        response.use { r ->
            val body = r.body?.string() ?: ""
            if (r.isSuccessful) {
                try {
                    return api.json.decodeFromString(TariffsResponse.serializer(), body)
                } catch (t: Throwable) {
                    throw IOException("decode_failed: ${t.message} body=${body.take(200)}")
                }
            } else {
                val code = r.code
                val err = runCatching { api.json.decodeFromString(ApiError.serializer(), body) }.getOrNull()
                throw HttpException(code, err ?: ApiError("http_$code"))
            }
        }
    }
}
