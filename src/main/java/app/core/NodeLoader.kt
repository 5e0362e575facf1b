/*
 * Builds the list of selectable nodes from the sing-box config text returned by the API client.
 * Each entry of the config's outbounds array becomes a Node named by its trimmed tag, unless its
 * type is in the skipped set or its tag is blank. The flag shown is the tag's first two code
 * points when both are regional indicators, else a globe.
 */
package app.core

import cfd.trafanet.vpn.data.api.Node
import cfd.trafanet.vpn.data.api.VpnApiClient

import org.json.JSONArray
import org.json.JSONObject

class NodeLoader(private val apiService: VpnApiClient) {

    suspend fun run(): List<Node> {
        val rawText = apiService.loadSingboxConfig() ?: return emptyList()

        val skippedTypes = OutboundTypes.skippedTypes
        val list = ArrayList<Node>()

        // Unparsable text, like missing config text, ends in an empty list rather than an error.
        val array: JSONArray? = runCatching {
            JSONObject(rawText).optJSONArray("outbounds")
        }.getOrNull()

        array?.let { outbounds ->
            for (i in 0 until outbounds.length()) {
                val obj = outbounds.optJSONObject(i) ?: continue

                val type = obj.optString("type")
                if (skippedTypes.contains(type)) continue

                val tag = obj.optString("tag")
                    .trim()
                    .toString()

                if (tag.isEmpty()) continue

                // Two leading regional indicator symbols make up a flag emoji
                val codePoints = tag.codePoints().toArray()
                val emoji = if (
                    codePoints.size >= 2 &&
                    codePoints[0] in 0x1F1E6..0x1F1FF &&
                    codePoints[1] in 0x1F1E6..0x1F1FF
                ) {
                    String(codePoints, 0, 2)
                } else {
                    "🌐"
                }

                list.add(Node(tag, tag, emoji))
            }
        }

        return list
    }
}
