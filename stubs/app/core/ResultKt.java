package app.core;

/**
 * Stands for kotlin.ResultKt: a caught throwable as the files' Failure (which they test with
 * instanceof), and the check that a continuation's result is no failure.
 */
public final class ResultKt {
    public static Object createFailure(Throwable exception) {
        return ResultFactory.createFailure(exception);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
