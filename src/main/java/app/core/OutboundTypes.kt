package app.core

import org.json.JSONObject

/** The sing-box outbound types that are no server of their own, and a subscription's config for one of its servers. */
object OutboundTypes {
    @Suppress("UNCHECKED_CAST")
    val skippedTypes: Set<String> get() = ProxyUtils.SYSTEM_OUTBOUND_TYPES as Set<String>

    val ignored: Set<String> get() = skippedTypes

    /** [config] with its traffic sent through the outbound tagged [tag]; throws when it has none. */
    fun buildOutbound(config: String, tag: String): String {
        val json = JSONObject(config)
        val outbounds = json.getJSONArray("outbounds")
        require((0 until outbounds.length()).any { outbounds.getJSONObject(it).optString("tag") == tag }) { "no outbound $tag" }
        json.put("route", (json.optJSONObject("route") ?: JSONObject()).put("final", tag))
        return json.toString()
    }
}
