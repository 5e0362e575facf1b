/*
 * Wraps a packed long; equality and hashing use the raw value, and toString names it.
 */
package app.core;

public final class TextUnit {

    public final long rawValue;

    public static final boolean isEqual(long j, long j2) {
        return j == j2;
    }

    public static String describe(long packedValue) {
        if (isEqual(packedValue, 0L)) {
            return "Unspecified";
        }
        // Only exact whole-value matches (1 or 2 shifted left 32 bits) name a unit; any other
        // value reads as Invalid.
        return isEqual(packedValue, 4294967296L) ? "Sp" : isEqual(packedValue, 8589934592L) ? "Em" : "Invalid";
    }

    public TextUnit(long packedValue) {
        this.rawValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof TextUnit) && this.rawValue == ((TextUnit) other).rawValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.rawValue);
    }

    public final String toString() {
        return describe(this.rawValue);
    }
}
