package app.core;

/** Stands for kotlin.ResultKt.createFailure: wraps a caught throwable as a ResultFailure. */
public final class ResultFailures {
    public static Object of(Throwable exception) {
        return new ResultFailure(exception);
    }
}
