/*
 * Holds one shared instance of a class that has no state or behaviour of its own.
 */
package app.core;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
}
