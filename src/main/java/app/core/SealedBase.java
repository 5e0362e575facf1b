/*
 * Abstract base class with no members; subclasses supply everything.
 */
package app.core;

public abstract class SealedBase {
}
