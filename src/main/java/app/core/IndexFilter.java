package app.core;

/** Predicate over an int value. */
public interface IndexFilter {
    boolean test(int intValue);
}
