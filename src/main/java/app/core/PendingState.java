/*
 * Mutable holder for a timestamp, a value, a count and a state, where count and state start at
 * zero.
 */
package app.core;

public final class PendingState {
    public long timestamp;
    public Object value;
    public int count = 0;
    public int state = 0;
}
