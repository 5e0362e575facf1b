package app.core;

/** Stands for kotlin.ResultKt.createFailure under another name of the files (see ResultFailures). */
public final class ErrorResults {
    public static Object failure(Throwable exception) {
        return ResultFailures.of(exception);
    }
}
