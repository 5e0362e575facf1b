/*
 * Stateless value type: every instance equals every other, hashCode returns one fixed constant to
 * stay consistent with that, and toString returns a fixed string.
 */
package app.core;

public final class MlKitLoggingOptions {
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MlKitLoggingOptions) {
            ((MlKitLoggingOptions) o).getClass();
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -228219804;
    }

    @Override
    public final String toString() {
        return "MLKitLoggingOptions{libraryName=common, enableFirelog=true, firelogEventType=1}";
    }
}
