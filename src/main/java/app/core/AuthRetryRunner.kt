/*
 * Sends a request from requestFactory and, on a 401 with a token refresher present, runs the
 * refresher once. Only if the refresher returns true does it close the first response and send a
 * newly built request.
 */
package app.core

import cfd.trafanet.vpn.data.api.VpnApiClient

/** Обработка 401: обновляет токен и повторяет запрос. */
class AuthRetryRunner(
    private val apiService: VpnApiClient,
    private val requestFactory: () -> HttpRequest,
) {
    suspend fun run(): HttpResponse {
        val http = apiService.client
        val request = requestFactory()
        val exchange = http.newCall(apiService.sendRequest(request))
        val response = exchange.execute()
        val refresher = apiService.tokenRefresher
        if (response.code != 401 || refresher == null) return response
        // Ошибка обновления токена считается отказом.
        val refreshed = runCatching { refresher.invoke() }.getOrDefault(false)
        if (!refreshed) return response
        // The rejected response is closed before the retry because it is never returned after this
        // point.
        response.close()
        val retryClient = apiService.client
        val retryExchange = retryClient.newCall(apiService.sendRequest(requestFactory()))
        return retryExchange.execute()
    }
}
