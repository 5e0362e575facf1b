/*
 * Runs the authorized payment-history request and returns the decoded body or throws. load hands
 * off to loadOnce only after a 401 and a successful refresh, and loadOnce never refreshes, so one
 * load makes at most two calls. Both throw IOException for undecodable success bodies and
 * HttpException for other statuses.
 */
package app.core

import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.data.api.PaymentsHistoryResponse
import cfd.trafanet.vpn.data.api.VpnApiClient
import java.io.IOException
import okhttp3.Request

/** Loads the payment history, retrying once after a successful token refresh on a 401. */
class PaymentsHistoryLoader(
  private val apiClient: VpnApiClient,
  private val request: Request,
) {
  suspend fun load(): PaymentsHistoryResponse {
    // The use block closes this first response even when it returns the retry's result from inside
    // it.
    return apiClient.client.newCall(apiClient.withAuthorization(request)).execute().use { response ->
      if (response.code == 401) {
        // With no refresh callback configured, a 401 falls through and is thrown as an
        // HttpException with code 401.
        val refreshTokenIfNeeded = apiClient.refreshTokenIfNeeded
        if (refreshTokenIfNeeded != null) {
          // A failed refresh counts as "not refreshed".
          val refreshed = runCatching { refreshTokenIfNeeded() }.getOrDefault(false)
          if (refreshed) {
            return@use loadOnce()
          }
        }
      }
      // A missing body leaves the text empty, so a success becomes a decode_failed IOException and
      // an error becomes ApiError("http_<code>").
      var responseBodyText = ""
      val ct = response.body
      if (ct != null) responseBodyText = ct.string()
      if (response.isSuccessful) {
        try {
          return@use apiClient.json.decodeFromString(PaymentsHistoryResponse.serializer(), responseBodyText)
        } catch (t: Throwable) {
          throw IOException("decode_failed: ${t.message} body=${responseBodyText.take(200)}")
        }
      }
      val parsed = runCatching { apiClient.json.decodeFromString(ApiError.serializer(), responseBodyText) }
      // If the error body is not valid ApiError JSON, a synthetic error is used, for example a 503
      // returning an HTML page yields http_503.
      val requestBlockedFallback =
        if (parsed.exceptionOrNull() != null) cfd.trafanet.vpn.data.api.ApiError(
          "http_${response.code}"
        ) else parsed.getOrNull()
      throw HttpException(response.code, requestBlockedFallback!!)
    }
  }

  private suspend fun loadOnce(): PaymentsHistoryResponse {
    return apiClient.client.newCall(apiClient.withAuthorization(request)).execute().use { response ->
      val responseBodyText = response.body?.string().orEmpty()
      if (response.isSuccessful) {
        try {
          apiClient.json.decodeFromString(PaymentsHistoryResponse.serializer(), responseBodyText)
        } catch (t: Throwable) {
          throw IOException("decode_failed: ${t.message} body=${responseBodyText.take(200)}")
        }
      } else {
        val parsed = runCatching { apiClient.json.decodeFromString(ApiError.serializer(), responseBodyText) }
        val requestBlockedFallback =
          if (parsed.exceptionOrNull() != null) cfd.trafanet.vpn.data.api.ApiError("http_${response.code}")
          else parsed.getOrNull()
        throw HttpException(response.code, requestBlockedFallback!!)
      }
    }
  }
}
