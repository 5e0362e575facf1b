/*
 * Cancels autopay through an authorized request and decodes the reply. On a 401 with a successful
 * token refresh, it sends the request once more and reads that reply instead. Failed statuses
 * throw HttpException with the decoded ApiError or a fallback, and an unreadable success body
 * throws IOException that quotes up to 200 characters.
 */
package app.core

import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.data.api.AutopayCancelResponse
import cfd.trafanet.vpn.data.api.VpnApiClient
import java.io.IOException

internal suspend fun VpnApiClient.autopayCancelCall(req: HttpRequest): AutopayCancelResponse {
    val resp = client.newCall(withAuthorization(req)).execute()
    return resp.use {
        val refresher = tokenRefresher
        // On 401 the token is refreshed once; a failed refresh counts as "no retry"
        if (it.code == 401 && refresher != null && runCatching { refresher.invoke() }.getOrDefault(false)) {
            // withAuthorization is applied again so the retry is built after the refresh, and its
            // response is closed by its own use block.
            client.newCall(withAuthorization(req)).execute().use { retried -> readAutopayCancel(retried) }
        } else {
            readAutopayCancel(it)
        }
    }
}

private fun VpnApiClient.readAutopayCancel(resp: HttpResponse): AutopayCancelResponse {
    val bodyStr = resp.body?.string().orEmpty()
    if (!resp.isSuccessful) {
        val err = runCatching { json.decode(bodyStr, ApiError.serializer()) }.getOrNull()
            ?: ApiError(126, "http_${resp.code}", null)
        throw HttpException(resp.code, err)
    }
    return runCatching { json.decode(bodyStr, AutopayCancelResponse.serializer()) }
        .getOrElse { throw IOException("decode_failed: ${it.message} body=${bodyStr.take(200)}") }
}
