/*
 * Executes the request with authorization and parses the reply into a PingTargetsResponse, or
 * throws HttpException. On a 401 it runs the token refresher once and, only if that returns true,
 * re-sends the request and parses the retry's reply instead.
 */
package app.core

import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.data.api.PingTargetsResponse
import cfd.trafanet.vpn.data.api.VpnApiClient
import java.io.IOException
import okhttp3.Request
import okhttp3.Response

class ApiResponseHandler(private val api: VpnApiClient, private val request: Request) {

  suspend operator fun invoke(): PingTargetsResponse {
    api.client.newCall(api.withAuthorization(request)).execute().use { resp ->
      if (resp.code == 401) {
        val refresher = api.tokenRefresher
        // a failing token refresh is treated as "not refreshed"
        if (refresher != null && runCatching { refresher.invoke() }.getOrDefault(false)) {
          // Authorization is applied again so that the retry carries the refreshed token.
          api.client.newCall(api.withAuthorization(request)).execute().use {
            return parse(it)
          }
        }
      }
      return parse(resp)
    }
  }

  private fun parse(resp: Response): PingTargetsResponse {
    val body = resp.body?.string() ?: ""
    val json = api.json
    if (resp.isSuccessful) {
      try {
        return json.decodeFromString(PingTargetsResponse.serializer(), body)
      } catch (t: Throwable) {
        throw IOException("decode_failed: ${t.message} body=${body.take(200)}")
      }
    }
    val code = resp.code
    val errorJson = api.json
    val err =
      try {
        errorJson.decodeFromString(ApiError.serializer(), body)
      } catch (_: Throwable) {
        null
      }
    // If the error body cannot be decoded, a 503 reply, for example, falls back to
    // ApiError("http_503").
    throw HttpException(code, err ?: ApiError("http_$code"))
  }
}
