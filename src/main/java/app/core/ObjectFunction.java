/*
 * A one-argument callable that maps an object to an object.
 */
package app.core;

public interface ObjectFunction extends StateListener, ValueFunction {
    Object invoke(Object input);
}
