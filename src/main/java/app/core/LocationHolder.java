/*
 * Mutable int holder in which Integer.MIN_VALUE marks no location; any other value, including 0
 * and negatives, counts as set.
 */
package app.core;

public final class LocationHolder {
    public int location;

    public LocationHolder(int location) {
        this.location = location;
    }

    public final boolean isLocationSet() {
        return location != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        return super.toString() + "{ location = " + location + " }";
    }
}
