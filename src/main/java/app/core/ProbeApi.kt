package app.core

import cfd.trafanet.vpn.App

/** Runs `api.flushRemoteLogQueue()`, ignoring any failure. */
internal class ProbeApi(private val app: App) {
suspend fun run() {
                        // Any failure, including cancellation, is swallowed; nothing reaches the
                        // caller.
                        runCatching { app.api.flushRemoteLogQueue() }
}
}
