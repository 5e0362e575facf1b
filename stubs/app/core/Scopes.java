package app.core;

import kotlin.coroutines.CoroutineContext;

/** Stands for kotlinx.coroutines.CoroutineScopeKt (CoroutineScope(context)); hands on to it. */
public final class Scopes {
    public static TaskScope scopeOf(CoroutineContext context) {
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
        return scope::getCoroutineContext;
    }
}
