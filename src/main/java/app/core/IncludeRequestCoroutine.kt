package app.core

import cfd.trafanet.vpn.App

suspend fun includeRequest(app: App) {
    val fp = app.getPrefs()
    // Sends an "include" request with null as its second field.
    AsyncCalls.update(
        PrefsStore.of(fp.source),
        RequestPayload("include", null),
    )
}
