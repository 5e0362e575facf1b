package app.core;

/**
 * Stands for kotlin.Lazy: hands getValue and isInitialized on to a real Lazy. Lazies.lazy makes
 * one; ValueLazy is one that already holds its value.
 */
public class LazyValue implements kotlin.Lazy {
    private final kotlin.Lazy lazy;

    public LazyValue(kotlin.Lazy lazy) {
        this.lazy = lazy;
    }

    @Override
    public final Object getValue() {
        return lazy.getValue();
    }

    @Override
    public final boolean isInitialized() {
        return lazy.isInitialized();
    }
}
