package app.core

import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.data.api.VpnApiClient
import java.io.IOException

/**
 * Sends [request] after authorizing it. On a 401 the client's token refresher
 * is asked once; if it reports success the original request is authorized and
 * sent again. A successful body is decoded; any other response becomes an
 * [HttpException] carrying the decoded [ApiError], or a synthesised one when
 * the body is not an error envelope.
 */
internal fun VpnApiClient.sendTask(request: HttpRequest): suspend CoroutineScope.() -> Any? = {
    val client = this@sendTask

    fun readResponse(response: HttpResponse): Any? {
        val body = response.body?.string() ?: ""
        if (response.isSuccessful) {
            try {
                return client.json.decodeFromString(WrappedSerializer(ResponseDto.serializer()), body)
            } catch (e: Throwable) {
                // Only the first 200 characters of the body go into the message.
                throw IOException("decode_failed: " + e.message + " body=" + body.take(200))
            }
        }
        val error = runCatching { client.json.decodeFromString(ApiError.serializer(), body) }
            .getOrElse { ApiError("http_${response.code}") }
        throw HttpException(response.code, error)
    }

    client.httpClient.newCall(client.authorize(request)).execute().use { response ->
        if (response.code == 401) {
            val refresher = client.tokenRefresher
            // A refresher that throws counts as a failed refresh, and the original 401 then
            // becomes an HttpException.
            if (refresher != null && runCatching { refresher() }.getOrDefault(false)) {
                // Re-authorizing picks up the refreshed token; a second 401 is not retried.
                return@use client.httpClient.newCall(client.authorize(request)).execute().use { retried ->
                    readResponse(retried)
                }
            }
        }
        readResponse(response)
    }
}
