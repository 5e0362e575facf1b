package app.core;

import kotlin.coroutines.CoroutineContext;

/** Stands for kotlin.coroutines.EmptyCoroutineContext under the files' name. */
public final class EmptyContext {
    public static final CoroutineContext INSTANCE = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
}
