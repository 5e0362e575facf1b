package app.core

import cfd.trafanet.vpn.data.api.VpnApiClient

/** Runs the client's call and reports whether the response succeeded; any failure yields false. */
internal fun VpnApiClient.successCheckTask(): suspend CoroutineScope.() -> Boolean = {
    runCatching {
        // use closes the response even when the check throws.
        executeCall(ClientRequestBlock(0, this@successCheckTask)).use { it.isSuccessful }
    }.getOrDefault(false)
}
