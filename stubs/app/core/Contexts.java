package app.core;

import kotlin.coroutines.CoroutineContext;

/** Stands for CoroutineContext.plus: joins two coroutine contexts. */
public final class Contexts {
    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
