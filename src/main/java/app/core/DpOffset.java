/*
 * Wraps an x,y offset packed into one long as float bits, x in the high 32 bits and y in the low
 * 32, with equality and hash taken from the raw long.
 */
package app.core;

public final class DpOffset {
    public final long packedValue;

    public DpOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    public final boolean equals(Object other) {
        return other instanceof DpOffset
               && this.packedValue == ((DpOffset) other).packedValue;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public final String toString() {
        long j = this.packedValue;
        // This exact packed value prints as Unspecified instead of as coordinates.
        if (j == 9205357640488583168L) return "DpOffset.Unspecified";
        float x = Float.intBitsToFloat((int) (j >> 32));
        float y = Float.intBitsToFloat((int) (j & 0xFFFFFFFFL));
        return "(" + FloatFormat.format(x) + ", " + FloatFormat.format(y) + ")";
    }
}
