/*
 * Wraps a ValueSource as a Callable so that its load() result can be produced wherever a Callable
 * is expected.
 */
package app.core;

import java.util.concurrent.Callable;

public final class CallableAdapter implements Callable {
    public final int kind;
    public final ValueSource source;

    public CallableAdapter(ValueSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        // Every kind takes the same path and returns source.load().
        switch (kind) {
            case 0:
                return source.load();
            default:
                return source.load();
        }
    }
}
