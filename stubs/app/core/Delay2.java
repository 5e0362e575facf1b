package app.core;

/** Stands for kotlin.ranges.RangesKt's coerceAtLeast and coerceIn; hands on to them. */
public final class Delay2 {
    public static long atLeast(long value, long minimum) {
        return kotlin.ranges.RangesKt.coerceAtLeast(value, minimum);
    }

    /** RangesKt's coerceIn. */
    public static float clamp(float value, float minimum, float maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }

    /** coerceIn under another name of the files (AnimateValueCoroutine). */
    public static float compactAnnounce(float value, float minimum, float maximum) {
        return clamp(value, minimum, maximum);
    }

    public static int clamp(int value, int minimum, int maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }
}
