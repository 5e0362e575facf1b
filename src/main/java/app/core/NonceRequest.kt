/*
 * Runs a blocking OkHttp call and decodes a successful body as NonceResponse; otherwise it throws
 * HttpException with a parsed ApiError.
 */
package app.core

import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.data.api.NonceResponse
import cfd.trafanet.vpn.data.api.VpnApiClient
import okhttp3.Request
import java.io.IOException

suspend fun NonceRequest(api: VpnApiClient, request: Request): NonceResponse {
    // use closes the response on every path, including throws.
    return api.client.newCall(request).execute().use { response ->
        val body = response.body?.string() ?: ""
        if (response.isSuccessful) {
            runCatching {
                api.json.decodeFromString(NonceResponse.serializer(), body)
            }.getOrElse {
                // A success body that fails to decode becomes an IOException holding at most 200
                // body chars.
                throw IOException("decode_failed: ${it.message} body=${body.take(200)}")
            }
        } else {
            val error = runCatching {
                api.json.decodeFromString(ApiError.serializer(), body)
            }.getOrElse {
                // An unparseable error body falls back to an ApiError named http_ plus the status
                // code.
                ApiError("http_${response.code}")
            }
            throw HttpException(response.code, error)
        }
    }
}
