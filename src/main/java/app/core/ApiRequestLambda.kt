/*
 * Sends one authorized request, decodes a successful reply as PaymentCreateResponse and turns
 * anything else into an exception. On a 401 it calls the client's refresh callback if there is
 * one. When that returns true, the request is authorized again and resent, and only the retried
 * response decides the result. Success bodies that fail to decode become an IOException holding at
 * most 200 body characters. Error bodies are decoded as ApiError, falling back to "http_<code>",
 * and thrown as ApiException.
 */
package app.core

import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.data.api.PaymentCreateResponse
import cfd.trafanet.vpn.data.api.VpnApiClient
import java.io.IOException
import okhttp3.Request

class ApiRequestLambda(private val apiClient: VpnApiClient, private val request: Request) {
    suspend operator fun invoke(): PaymentCreateResponse {
        val authorized = apiClient.withAuth(request)
        apiClient.httpClient.newCall(authorized).execute().use { response ->
            if (response.code == 401) {
                val refreshToken = apiClient.refreshToken
                if (refreshToken != null) {
                    // A failed refresh counts as not refreshed.
                    val refreshed = runCatching { refreshToken() }.getOrDefault(false)
                    if (refreshed) {
                        // withAuth runs again, so the retried request is built after the refresh
                        // has finished.
                        val retried = apiClient.withAuth(request)
                        apiClient.httpClient.newCall(retried).execute().use { retryResponse ->
                            val bodyText = retryResponse.body?.string() ?: ""
                            if (retryResponse.isSuccessful) {
                                return try {
                                    apiClient.json.decode(bodyText, PaymentCreateResponse.serializer())
                                } catch (e: Throwable) {
                                    throw IOException("decode_failed: ${e.message} body=${bodyText.take(200)}")
                                }
                            }
                            val error = runCatching { apiClient.json.decode(bodyText, ApiError.serializer()) }
                                .getOrElse { ApiError("http_${retryResponse.code}") }
                            // The throw leaves from inside both use blocks, so the retry and the
                            // original response are both closed.
                            throw ApiException(retryResponse.code, error)
                        }
                    }
                }
            }
            val bodyText = response.body?.string() ?: ""
            if (response.isSuccessful) {
                return try {
                    apiClient.json.decode(bodyText, PaymentCreateResponse.serializer())
                } catch (e: Throwable) {
                    throw IOException("decode_failed: ${e.message} body=${bodyText.take(200)}")
                }
            }
            // Example: a 500 reply with a non-JSON body gives ApiException(500,
            // ApiError("http_500")).
            val error = runCatching { apiClient.json.decode(bodyText, ApiError.serializer()) }
                .getOrElse { ApiError("http_${response.code}") }
            throw ApiException(response.code, error)
        }
    }
}
