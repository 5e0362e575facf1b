package app.core

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import okhttp3.Request

suspend fun parallelSum(source: CallAdapter, name: String): Double = coroutineScope {
    // Four pings run concurrently on IO; awaitAll throws if any one fails.
    val deferredList = (0 until 4).map { index ->
        async(Dispatchers.IO) {
            pingCoroutine(source, name, index)
        }
    }
    val values = deferredList.awaitAll()
    var sum = 0.0
    for (value in values) {
        sum += value.toDouble()
    }
    // Returns the total, not the mean: 10, 20, 30, 40 give 100.0.
    sum
}

/** The speed probe's step (TaggedLambda 24): [parallelSum] of the download at [url] through [client]. */
class ParallelSumCoroutine(private val client: CallAdapter, private val url: String, private val continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Double {
    override suspend fun invoke(scope: CoroutineScope): Double = parallelSum(client, url)
}

/**
 * One download stream of [name] through [source]: bytes per second, read until the body ends or
 * for 2 s (the client's call timeout is 6 s, shorter than a whole download takes).
 */
fun pingCoroutine(source: CallAdapter, name: String, index: Int): Double {
    val start = System.nanoTime()
    var bytes = 0L
    source.newCall(Request.Builder().url(name).build()).execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
        val body = response.body!!.byteStream()
        val buffer = ByteArray(64 * 1024)
        while (System.nanoTime() - start < 2_000_000_000L) {
            val n = body.read(buffer)
            if (n < 0) break
            bytes += n
        }
    }
    return bytes / ((System.nanoTime() - start) / 1e9)
}
