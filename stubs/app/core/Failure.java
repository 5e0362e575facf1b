package app.core;

/** Another name of kotlin.Result.Failure (see ResultFailure); ResultFactory makes it. */
public final class Failure extends ResultFailure {
    public Failure(Throwable exception) {
        super(exception);
    }
}
