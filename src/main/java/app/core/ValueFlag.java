/*
 * Immutable pair of an int value and an enabled flag, where EMPTY holds 0 and false. The
 * constructor takes the value first.
 */
package app.core;

public final class ValueFlag {
    public final boolean enabled;
    public final int value;

    public static final ValueFlag EMPTY = new ValueFlag(0, false);

    public ValueFlag(int value, boolean enabled) {
        this.enabled = enabled;
        this.value = value;
    }
}
