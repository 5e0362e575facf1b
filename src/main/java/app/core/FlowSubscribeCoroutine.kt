package app.core

/**
 * Observes [source] through snapshot reads and forwards every new value
 * into this producer scope.
 */
internal suspend fun MS.flowSubscribe(
    source: R90,
    ms: EK,
) {
    // source.value is read inside the lambda, so each read sees the latest value.
    val nw = Gr0.l { source.value }
    nw.d { current ->
        value = current
    }
}
