package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;

import java.lang.reflect.InvocationTargetException;

/**
 * Callback that handles an exception within a coroutine context.
 */
public interface ExceptionHandler extends Element {
    void handle(Throwable throwable, CoroutineContext coroutineContext) throws IllegalAccessException, InvocationTargetException;
}
