package app.core;

// Exception type that wraps another Throwable.
public final class WrapperException extends Exception {
    public WrapperException(Throwable cause) {
        super(cause);
    }
}
