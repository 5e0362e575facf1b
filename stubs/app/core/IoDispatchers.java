package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

/** Stands for kotlinx.coroutines.Dispatchers.IO. */
public final class IoDispatchers {
    public static final CoroutineDispatcher io = kotlinx.coroutines.Dispatchers.getIO();
}
