/*
 * Function that returns the value field of a ValueHolder; any other argument type throws
 * ClassCastException.
 */
package app.core;

import java.util.function.Function;

public final class ValueExtractor implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((ValueHolder) obj).value;
    }
}
