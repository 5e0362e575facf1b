package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** Stands for kotlinx.coroutines.CoroutineScope under R8's name (CoroutineScope2 is another): it holds a scope and runs in its context. */
public final class lk implements CoroutineScope2, RealValue {
    private final CoroutineScope scope;

    public lk(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @Override
    public Object real() {
        return scope;
    }
}
