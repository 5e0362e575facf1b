package app.core;

import kotlin.coroutines.CoroutineContext;

/** Stands for kotlinx.coroutines.CoroutineScopeKt (CoroutineScope(context), cancel); hands on to it. */
public final class Scopes {
    public static TaskScope scopeOf(CoroutineContext context) {
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
        return scope::getCoroutineContext;
    }

    public static void cancel(kotlinx.coroutines.CoroutineScope scope, java.util.concurrent.CancellationException cause) {
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, cause);
    }
}
