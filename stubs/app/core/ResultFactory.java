package app.core;

/** Another name of kotlin.ResultKt.createFailure: wraps a caught throwable as a Failure. */
public final class ResultFactory {
    public static Object createFailure(Throwable exception) {
        return new Failure(exception);
    }
}
