/*
 * Supplies a single untyped value through getValue.
 */
package app.core;

public interface ValueProvider {
    Object getValue();
}
