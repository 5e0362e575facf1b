/*
 * Runs one connect attempt as an extension on SingBoxService. It reads the stored protocol and
 * service id, fetches a config, starts a fresh SingBoxManager, and for "wg" or "awg" acquires a
 * slot before publishing CONNECTED to the companion state flows. A marker file is written just
 * before libbox starts and deleted on success, cancellation and failure. Each failure ends one of
 * three ways: busy info plus stopVpn, CONNECTING with the reconnect loop, or fail with a friendly
 * message.
 */
package app.core

import android.util.Log
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.vpn.SingBoxService
import io.nekohasekai.libbox.Libbox
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first

/**
 * Starts the VPN: fetches the config from the backend, starts libbox through a new bridge,
 * acquires a WireGuard slot when a WireGuard protocol is preferred and publishes the result.
 * A marker file is kept while the connect is in progress.
 */
internal suspend fun SingBoxService.startVpnCoroutine() {
    val app = applicationContext as App

    // Busy info from an earlier attempt is cleared, so a value set below belongs to this attempt
    // only.
    SingBoxService._wgBusy.value = null

    try {
        // runCatching turns a failed read into null. A null prefer becomes "vless" for the config
        // request and the context string.
        val prefer = runCatching { app.repository.preferredProtocol.first() }.getOrNull()
        val serviceId = runCatching { app.repository.wgServiceId.first() }.getOrNull()

        if (prefer == "wg" || prefer == "awg") {
            wgPrepareWait(app)
        }

        app.api.sendLog("info", "vpn", "startVpn: fetching /vpn-config")
        val configText = fetchConfigWithRetry(app, prefer ?: "vless", serviceId)
        // A blank config is thrown as an error so it reaches the generic failure branch like any
        // other error.
        if (configText.isBlank()) {
            throw RuntimeException("пустой конфиг от backend")
        }
        app.api.sendLog("info", "vpn", "got config (${configText.length} chars), starting libbox")

        val newBridge = SingBoxManager(this, this)
        val context = "server=" + (serverCode ?: "auto") + " prefer=" + (prefer ?: "vless")
        try {
            // Writing the marker is best-effort: any error is swallowed and the connect goes on.
            CrashJournal.dir?.let { File(it, "connect_in_progress.marker") }
                ?.writeText("connect[$context]")
        } catch (_: Throwable) {
        }

        newBridge.start(configText)
        // The new bridge is assigned only after start returns, so a start that throws leaves the
        // field as it was.
        bridge = newBridge

        if (prefer == "wg" || prefer == "awg") {
            val label = deviceLabel()
            when (val result = app.api.acquireWg(serviceId, label)) {
                is WgAcquireResult.Busy -> {
                    app.api.sendLog("info", "vpn", "wg acquire 409 busy holder=${result.holder} → stop")
                    try {
                        newBridge.stop()
                    } catch (_: Exception) {
                    }
                    bridge = null
                    SingBoxService._wgBusy.value =
                        WgBusyInfo(result.retryAfterSec, result.holder, result.canTakeOver)
                    stopVpn()
                    return
                }
                is WgAcquireResult.Acquired -> {
                    heldWgUserServiceId = result.id
                    startWgHeartbeat()
                }
                // NotNeeded clears the held id and starts no heartbeat.
                WgAcquireResult.NotNeeded -> heldWgUserServiceId = null
            }
        } else {
            heldWgUserServiceId = null
        }

        try {
            CrashJournal.dir?.let { File(it, "connect_in_progress.marker") }
                ?.takeIf { it.exists() }
                ?.delete()
        } catch (_: Throwable) {
        }

        ConnectWatchdog.onConnected()
        SingBoxService._state.value = VpnState.CONNECTED
        SingBoxService._lastError.value = null
        lastConnectedServer = serverCode
        Analytics.logEvent("vpn_connect", mapOf("server" to (serverCode ?: "auto")))
        app.api.sendLog("info", "vpn", "CONNECTED via libbox v" + Libbox.version())
    } catch (e: CancellationException) {
        try {
            CrashJournal.dir?.let { File(it, "connect_in_progress.marker") }
                ?.takeIf { it.exists() }
                ?.delete()
        } catch (_: Throwable) {
        }
        throw e
    } catch (t: Throwable) {
        try {
            CrashJournal.dir?.let { File(it, "connect_in_progress.marker") }
                ?.takeIf { it.exists() }
                ?.delete()
        } catch (_: Throwable) {
        }
        val msg = t.javaClass.simpleName + ": " + t.message
        val trace = t.stackTraceToString().lineSequence().take(5).joinToString("\n")
        Log.e("SingBoxService", "startVpn failed", t)
        app.api.sendLog("error", "vpn", "FAIL: $msg\n$trace")

        val apiException = t as? ApiException
        val apiError: ApiError? = apiException?.error
        if (apiError?.code == "wg_busy") {
            // A missing freeInSec becomes 0 and a missing holderStale becomes false.
            SingBoxService._wgBusy.value = WgBusyInfo(
                apiError.freeInSec ?: 0,
                apiError.holderLabel,
                apiError.holderStale ?: false
            )
            stopVpn()
            return
        }

        // A running reconnect loop keeps retrying on transient errors only.
        val loop = reconnectLoopJob
        if (loop != null && loop.isActive) {
            // A non-transient error stops the running loop first, so it does not retry after fail.
            if (!isTransientNetworkError(t)) {
                reconnectLoopJob?.cancel()
                fail(friendlyError(t))
                return
            }
            SingBoxService._state.value = VpnState.CONNECTING
            return
        }

        // With no loop running, a transient error keeps the state at CONNECTING and starts the
        // reconnect loop instead of failing.
        if (isTransientNetworkError(t)) {
            SingBoxService._state.value = VpnState.CONNECTING
            SingBoxService._lastError.value = "Нет интернета. Ждём появления сети…"
            startReconnectLoop()
            return
        }
        // Any remaining error that is not wg_busy and not transient ends the attempt through fail
        // with a friendly message.
        fail(friendlyError(t))
    }
}
