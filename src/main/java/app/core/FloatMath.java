/*
 * Static float helpers for interpolation, a fast cube root and packing two floats into one long.
 */
package app.core;

public abstract class FloatMath {
    public static CachedState cachedState;

    /**
     * For example, start 0, stop 10 and fraction 0.3 give 3.
     */
    public static final float lerpFloat(float start, float stop, float fraction) {
        return (1 - fraction) * start + stop * fraction;
    }

    /**
     * Rounds the scaled difference half up: start 10, stop 20 and fraction 0.25 give 10 +
     * round(2.5) = 13.
     */
    public static final int lerpInt(float fraction, int start, int stop) {
        return start + (int)(Math.round((double) (stop - start) * fraction));
    }

    /**
     * Starts from a bit-level guess and refines it with two Newton steps, each moving x by a third
     * of (x − value/x²).
     */
    public static final float cbrt(float value) {
        long rawRepresentation = Float.floatToRawIntBits(value) & 8589934591L;
        float x1 = Float.intBitsToFloat(((int)(rawRepresentation / 3)) + 709952852);
        float x2 = x1 - ((x1 - value / (x1 * x1)) * 0.33333334f);
        return x2 - ((x2 - (value / (x2 * x2))) * 0.33333334f);
    }

    /**
     * The first float's bits fill the high 32 bits, and the mask keeps the second from
     * sign-extending over them.
     */
    public static final long packFloats(float first, float second) {
        long packed = ((long)Float.floatToRawIntBits(first)) << 32 | ((long)Float.floatToRawIntBits(second)) & 0xFFFFFFFFL;
        int tag = PackedValues.tag;
        return packed;
    }
}
