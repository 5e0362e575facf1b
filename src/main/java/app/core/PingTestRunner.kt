/*
 * Runs either a ping test or a speed test and publishes its progress through the shared
 * PingUiState. When the service is neither connected nor connecting, it fetches a subscription
 * config, extracts its outbound tags and tests those tags directly, then returns early. Otherwise,
 * or when that fetch or parse yields nothing, it asks the API for ping targets, with a second
 * source for mobile networks, and collects one ping round. The finally block resets the running
 * flag, message and state on every exit.
 */
package app.core

import android.content.Context
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.vpn.SingBoxService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 class PingTestRunner(
    private val isSpeedTest: Boolean,
    private val context: Context,
    private val startTime: Long,
    private val results: LatencyMap,
    private val networkType: String?,
    private val maxTargets: Int?
) {
    suspend fun run() {
        PingUiState.running.value = true
        PingUiState.speedTest.value = isSpeedTest
        PingUiState.setMessage("")
        try {
            val app = context.applicationContext as App
            val currentState = SingBoxService.state.value
            // CONNECTING counts as connected, so a tunnel still coming up also skips the direct
            // config fetch.
            val isConnected = currentState == ServiceStatus.CONNECTED
                    || currentState == ServiceStatus.CONNECTING
            var rawJson: String? = null
            // Без активного VPN конфигурация запрашивается напрямую; для мобильной сети — отдельным запросом
            if (!isConnected) {
                // runCatching turns a failed fetch into null, which sends execution to the
                // target-list path instead of throwing.
                rawJson = runCatching {
                    if (networkType == "mobile") app.api.fetchMobileSubscription(null)
                    else app.api.fetchSubscription(null, networkType, null)
                }.getOrNull()
            }
            val cachedJson = rawJson
            val tags: List<String> =
                if (cachedJson != null) ProxyUtils.parseOutboundTags(cachedJson)
                else emptyList()
            if (!isConnected && cachedJson != null && tags.isNotEmpty()) {
                if (isSpeedTest) {
                    PingUiState.startTime.value = startTime
                    PingUiState.log.clear()
                    PingUiState.reset(null)
                    // Only entries with a measured latency seed the speed test; for example,
                    // {a=120, b=null} yields {a=120}, and an empty map is passed as null.
                    val startingResults = results.mapNotNull { (k, v) ->
                        v.latencyMs?.let { k to it.toLong() }
                    }.toMap()
                    val startingMap: Map<String, Long>? = startingResults.takeIf { it.isNotEmpty() }
                    val sink = ResultSink()
                    withContext(Dispatchers.IO) {
                        runSpeedTest(cachedJson, startingMap, sink, context)
                    }
                    PingUiState.phase.value = "speed"
                } else {
                    results.clear()
                    PingUiState.log.clear()
                    PingUiState.reset(null)
                    for (tag in tags) {
                        // Every tag is seeded with a null latency and a true flag before testing,
                        // replacing the earlier contents of results.
                        results[tag] = LatencyState(null, true)
                    }
                    val clock = PingClock()
                    val sink = PingResultCollector(results, clock, tags.size)
                    withContext(Dispatchers.IO) {
                        runPingTests(cachedJson, sink, null, context)
                    }
                    PingUiState.phase.value = "ping"
                }
                // Returning here skips the target-list path; the finally block still runs.
                return
            }
            // This case only sets a message; execution continues into a plain ping round.
            if (isSpeedTest && isConnected) {
                PingUiState.setMessage("Отключите VPN для теста скорости")
            }
            val targetsResult = runCatching {
                app.api.fetchPingTargets(maxTargets, networkType).targets
            }.getOrNull()
            var activeTargets = targetsResult ?: emptyList()
            // The fallback source is tried only on mobile networks.
            if (activeTargets.isEmpty() && networkType == "mobile") {
                val fallbackResult = runCatching {
                    app.api.fetchOutboundTargets()
                }.getOrNull()
                activeTargets = fallbackResult ?: emptyList()
            }
            val pingTargets = activeTargets
            // An empty target list still proceeds: results are cleared and the round runs with
            // nothing to ping.
            if (pingTargets.isEmpty()) {
                PingUiState.setMessage("Не удалось получить сервера для пинга — попробуйте позже")
            }
            results.clear()
            PingUiState.log.clear()
            for (t in pingTargets) {
                results[t.code] = LatencyState(null, true)
            }
            val config = PingRound(pingTargets, isConnected, results, null)
            collectPingRound(config)
            PingUiState.phase.value = "ping"
        } finally {
            // The reset also clears any message set above once the run ends.
            PingUiState.running.value = false
            PingUiState.setMessage("")
            PingUiState.reset(null)
        }
    }
}
