package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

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
