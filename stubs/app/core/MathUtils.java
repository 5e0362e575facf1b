package app.core;

/** Stands for kotlin.ranges.RangesKt under another name of the files (see Delay2). */
public final class MathUtils {
    public static float coerceAtLeast(float value, float minimum) {
        return kotlin.ranges.RangesKt.coerceAtLeast(value, minimum);
    }
}
