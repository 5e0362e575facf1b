/*
 * Builds the /vpn-config URL from optional filters, sends an authorized GET through the API
 * client's OkHttp client and returns the body text. On a non-success status it throws
 * HttpException with a decoded or fallback ApiError.
 */
package app.core

import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.data.api.VpnApiClient

import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetchVpnConfig(server: String?, forceAll: Boolean, preferred: String?, userServiceId: Int?, api: VpnApiClient): String {
    val qs = buildList {
        // The value auto adds no server filter, and other names are URL-encoded: server "nl 1"
        // with forceAll true gives server=nl+1&force_all=1&awg=1.
        if (server != null && server != "auto") add("server=${URLEncoder.encode(server, "UTF-8")}")
        if (forceAll) add("force_all=1")
        if (preferred != null) add("prefer=$preferred")
        if (userServiceId != null) add("userServiceId=$userServiceId")
        add("awg=1")
    }
    val url = api.apiUrl(if (qs.isEmpty()) "/vpn-config" else "/vpn-config?${qs.joinToString("&")}")
    val request = api.withAuthorization(VpnApiClient.buildGetRequest(url))
    return api.client.newCall(request).execute().use { response ->
        val body = response.body?.string().orEmpty()
        if (!response.isSuccessful) {
            val err = runCatching { api.json.decodeFromString(ApiError.serializer(), body) }
                .getOrElse { ApiError("http_${response.code}") }
            throw HttpException(response.code, err)
        }
        body
    }
}
