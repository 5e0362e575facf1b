/*
 * Executes one prepared request on the client's OkHttp instance, reads the body once as text and
 * decodes it with the client's JSON instance. A success decodes as an AttestResponse; any other
 * status decodes as an ApiError, and failures surface as exceptions.
 */
package app.core

import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.data.api.AttestResponse
import cfd.trafanet.vpn.data.api.VpnApiClient
import java.io.IOException
import okhttp3.Request

class AttestRequestJob(
    private val apiClient: VpnApiClient,
    private val request: Request
) {
    suspend fun run(): AttestResponse =
        apiClient.client.newCall(request).execute().use { resp ->
            val body = resp.body?.string().orEmpty()
            if (resp.isSuccessful) {
                runCatching {
                    apiClient.json.decodeFromString(
                        AttestResponse.serializer(),
                        body
                    )
                }.getOrElse {
                    // Undecodable success bodies become an IOException with at most 200 body
                    // characters.
                    throw IOException(
                        "decode_failed: ${it.message} body=${body.take(200)}"
                    )
                }
            } else {
                val parsed = runCatching {
                    apiClient.json.decodeFromString(
                        ApiError.serializer(),
                        body
                    )
                }.getOrElse { ApiError("http_${resp.code}") }
                throw HttpException(resp.code, parsed)
            }
        }
}
