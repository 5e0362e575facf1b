package app.core;

/** Another name of UnknownFieldException. */
public final class UnknownElementException extends UnknownFieldException {
    public UnknownElementException(int index) {
        super(index);
    }
}
