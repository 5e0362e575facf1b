/*
 * Requests a TV pairing code from the API until one arrives. The code and its token are stored in
 * the given state holders, and every attempt is counted in pollAttempts.
 */
package app.core

import androidx.compose.runtime.MutableState
import cfd.trafanet.vpn.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun runPairPoll(
    app: App,
    deviceName: String,
    pairCode: MutableState<String?>,
    pairSecret: MutableState<String?>,
    pollAttempts: MutableState<Int>,
) {
        var interval = 2_000L

        // Clearing both guarantees at least one request, even if an earlier code was present.
        pairCode.value = null
        pairSecret.value = null

        while (pairCode.value == null) {
            pollAttempts.value = pollAttempts.value + 1
            try {
                val api = app.api
                val response = withContext(Dispatchers.IO) { api.tvPairInit(deviceName) }
                pairCode.value = response.code
                pairSecret.value = response.tvJwt
            } catch (_: Throwable) {
                // Back off exponentially, capped at 15 seconds
                delay(interval)
                // Waits run 2 s, 4 s, 8 s, and then 15 s for each later failure, since 16 s
                // exceeds the cap.
                interval = minOf(interval * 2, 15_000L)
            }
        }
}
