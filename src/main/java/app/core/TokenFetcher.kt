/*
 * Builds an outbound for the given tag from the loaded sing-box config.
 */
package app.core

import cfd.trafanet.vpn.data.api.VpnApiClient

class TokenFetcher(private val api: VpnApiClient, private val tag: String) {
    suspend fun fetch(): Any? {
        val outbound = api.loadSingboxConfig() ?: return null
        // A missing config and any exception from buildOutbound both produce null.
        return runCatching { OutboundTypes.buildOutbound(outbound, tag) }.getOrNull()
    }
}
