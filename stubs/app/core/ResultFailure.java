package app.core;

/**
 * Stands for kotlin.Result.Failure, the boxed failure of runCatching: the decompiled code tests
 * a caught value with instanceof ResultFailure. ResultFailures.of makes one.
 */
public class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
