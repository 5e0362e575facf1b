package app.core

import android.content.Context
import cfd.trafanet.vpn.data.api.PingTarget
import io.nekohasekai.libbox.CommandServerHandler
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.SetupOptions
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// The rounds PingTestRunner starts: the direct ping and speed test through a temporary sing-box
// (VPN off), and the ping of the server's targets.

/** The start of a ping round (PingTestRunner makes one per round; nothing reads a time from it). */
class PingClock

/** Takes a round's results into the picker's latencies. */
class PingResultCollector(private val results: LatencyMap, val clock: PingClock, val total: Int) {
    fun add(code: String, latencyMs: Long?) {
        results[code] = LatencyState(latencyMs, false)
    }
}

/** The core's folders, as the speed test sets them up (GeoCodeLoader); a failed setup is ignored. */
private fun setupLibbox(context: Context) = runCatching {
    val work = File(context.filesDir, "singbox").apply { mkdirs() }
    Libbox.setup(SetupOptions().apply {
        basePath = work.absolutePath
        workingPath = work.absolutePath
        tempPath = File(context.cacheDir, "singbox").apply { mkdirs() }.absolutePath
        setFixAndroidStack(false)
    })
}

/** Pings each outbound of [config] ([tags]; null: all) through a temporary proxy with the latency probe (TaggedLambda 23), one after another. */
fun runPingTests(config: String, sink: PingResultCollector, tags: List<String>?, context: Context) {
    setupLibbox(context)
    for (tag in tags ?: ProxyUtils.parseOutboundTags(config)) {
        PingUiState.reset(tag)
        sink.add(tag, ProxyUtils.runWithTempProxy(config, tag, TaggedLambda(23)) as Long?)
    }
    PingUiState.reset(null)
}

/** Measures each outbound's download speed through a temporary sing-box (GeoCodeLoader); [latencies] order them. */
suspend fun runSpeedTest(config: String, latencies: Map<String, Long>?, sink: ResultSink, context: Context) = coroutineScope {
    val scope = object : CoroutineScope2, CoroutineScope by this {}
    GeoCodeLoader(config, latencies, sink, context, null).invoke(scope, null)
}

/** A ping round of the server's targets: [codes] limits it (null: all); connected = the VPN is up (the app's own traffic bypasses it). */
class PingRound(val targets: List<PingTarget>, val connected: Boolean, val results: LatencyMap, val codes: Set<String>?)

/** Times a TCP connect to each target's host and port; one that fails or takes over 3 s is unreachable. */
suspend fun collectPingRound(round: PingRound) = withContext(Dispatchers.IO) {
    for (target in round.targets) {
        if (round.codes != null && target.code !in round.codes) continue
        val start = System.nanoTime()
        val ms = runCatching {
            Socket().use { it.connect(InetSocketAddress(target.host, target.port), 3000) }
            (System.nanoTime() - start) / 1_000_000
        }.getOrNull()
        round.results[target.code] = LatencyState(ms, false)
    }
}

/** The handler of the temporary proxies' command servers (ProxyUtils.runWithTempProxy): nothing is done when one closes. */
object ContextKey {
    @JvmField val handler = CommandServerHandler { }
}

/** Kind 6: orders the speed test's servers by their latencies in [map], unmeasured ones last. */
class IndexedLambda(private val kind: Int, private val map: Map<*, *>) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?) = compareValues(map[a] as Long? ?: Long.MAX_VALUE, map[b] as Long? ?: Long.MAX_VALUE)
}
