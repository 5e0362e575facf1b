/*
 * Builds ping targets from the JSON returned by loadSingboxConfig: each object in its outbounds
 * array whose type is not in OutboundTypes.ignored, and that has a non-blank tag and server and a
 * positive server_port, becomes one PingTarget. A null config or JSON that fails to parse gives an
 * empty list.
 */
package app.core

import cfd.trafanet.vpn.data.api.ApiClient
import cfd.trafanet.vpn.data.api.PingTarget
import org.json.JSONArray
import org.json.JSONObject

suspend fun ApiClient.loadOutboundTargets(): List<PingTarget> {
    val jsonString = loadSingboxConfig() ?: return emptyList()
    val skipTypes = OutboundTypes.ignored

    val targets = ArrayList<PingTarget>()
    var outboundsArray: JSONArray? = null
    try {
        outboundsArray = JSONObject(jsonString).optJSONArray("outbounds")
    } catch (e: Throwable) {
        // Ignore JSON parsing errors
    }

    if (outboundsArray != null) {
        for (i in 0 until outboundsArray.length()) {
            val outboundJson = outboundsArray.optJSONObject(i)
            if (outboundJson != null) {
                val type = outboundJson.optString("type")
                if (!skipTypes.contains(type)) {
                    val tag = outboundJson.optString("tag").trim()
                    val server = outboundJson.optString("server").trim()
                    // A missing or non-numeric port becomes 0, so the entry is dropped.
                    val serverPort = outboundJson.optInt("server_port", 0)

                    if (tag.isNotEmpty() && server.isNotEmpty() && serverPort > 0) {
                        targets.add(PingTarget(serverPort, tag, server))
                    }
                }
            }
        }
    }
    return targets
}
