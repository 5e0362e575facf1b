/*
 * Holds HALF, a float built once at class load from a raw bit pattern.
 */
package app.core;

public abstract class FloatConstants {
    public static final float HALF;

    static {
        Float.floatToRawIntBits(1.0f);
        Float.floatToRawIntBits(-1.0f);
        HALF = Float.intBitsToFloat(1056964608);
    }
}
