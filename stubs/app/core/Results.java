package app.core;

/** Another name of kotlin.ResultKt.createFailure; hands on to ResultFailures. */
public final class Results {
    public static Object createFailure(Throwable exception) {
        return ResultFailures.of(exception);
    }
}
