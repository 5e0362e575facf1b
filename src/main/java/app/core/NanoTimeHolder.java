/*
 * Keeps one nanosecond count as an immutable TimeReading.
 */
package app.core;

public final class NanoTimeHolder implements TimeReading {
    public final long nanos;

    public NanoTimeHolder(long nanos) {
        this.nanos = nanos;
    }
}
