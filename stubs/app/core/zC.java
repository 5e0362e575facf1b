package app.core;

/** Another name of UnknownFieldException. */
public final class zC extends UnknownFieldException {
    public zC(int index) {
        super(index);
    }
}
