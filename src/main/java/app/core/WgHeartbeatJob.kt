package app.core

import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.vpn.SingBoxService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class WgHeartbeatJob(
    private val app: App,
    private val deviceId: Int,
    private val service: SingBoxService,
) {
    /**
     * Heartbeat loop: every 40 s, while the service state is neither IDLE nor ERROR,
     * runs a check on the IO dispatcher. A failed check is logged remotely as wg_lost,
     * resets the busy state and stops the VPN. Cancellation ends the loop quietly.
     */
    suspend fun run() {
        // Only cancellation is caught, so failures from the probe or the remote log call propagate
        // out of run.
        try {
            while (true) {
                // The first check waits a full interval, so a newly started service gets 40 s
                // before its first probe.
                delay(STALE_HEARTBEAT_DELAY)
                val status = SingBoxService._state.value
                // The state is read after the delay, so a stop during the wait ends the loop
                // without probing.
                if (status == ServiceStatus.IDLE || status == ServiceStatus.ERROR) {
                    break
                }
                val ok = withContext(Dispatchers.IO) {
                    app.api.probeUrlVless(deviceId)
                }
                if (ok) {
                    continue
                }
                app.api.sendRemoteLog("info", "vpn", "wg heartbeat wg_lost → disconnect")
                SingBoxService._wgBusy.value = WgBusyState(0, null, false)
                service.stopVpn()
                break
            }
        } catch (ignored: CancellationException) { }
    }

    private companion object {
        /**
         * In milliseconds, as delay expects: 40_000 is 40 s.
         */
        const val STALE_HEARTBEAT_DELAY = 40_000L
    }
}
