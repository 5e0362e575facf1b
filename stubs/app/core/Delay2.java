package app.core;

/** Stands for kotlin.ranges.RangesKt's coerceAtLeast; hands on to it. */
public final class Delay2 {
    public static long atLeast(long value, long minimum) {
        return kotlin.ranges.RangesKt.coerceAtLeast(value, minimum);
    }
}
