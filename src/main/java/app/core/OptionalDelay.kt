package app.core

/**
 * Hands leftover movement on to [clock] while [enabled] is set; when
 * disabled it consumes nothing.
 */
class OptionalDelay(
    val clock: ScrollableController,
    var enabled: Boolean,
) : DurationSource {

    override fun afterScroll(weight: Int, target: Long, remaining: Long): Long {
        if (!enabled) return 0L
        // While the scope is busy nothing is consumed, so the caller keeps the whole remainder.
        if (clock.scope.isBusy()) return 0L
        val next = clock.toAxis(remaining)
        // Consume sees reversed values, and its result is reversed back before conversion.
        val at = clock.reverse(clock.scope.consume(clock.reverse(next)))
        return clock.toOffset(at)
    }

    override suspend fun afterSettle(prevNanos: Long, planNanos: Long): Duration {
        if (!enabled) return Duration(0)
        // Returns the part of planNanos that settle did not use.
        val target = Duration.difference(planNanos, clock.settle(planNanos).value)
        return Duration(target)
    }
}
