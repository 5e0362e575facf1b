/*
 * Extends LayoutScope with a single getValue accessor that returns an untyped Object.
 */
package app.core;

public interface Producer extends LayoutScope {
    Object getValue();
}
