package app.core;

import java.lang.reflect.InvocationTargetException;

/**
 * Callback that handles an exception within a coroutine context.
 */
public interface ExceptionHandler extends Element {
    void handle(Throwable throwable, CoroutineContextPlus coroutineContext) throws IllegalAccessException, InvocationTargetException;
}
