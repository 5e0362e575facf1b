package app.core;

/** A library value that the compiled-form files hold under a name of theirs: real() gives it back. */
public interface RealValue {
    Object real();

    /** The library value behind one of the files' values (a modifier, a style, …), or the value itself. */
    static Object of(Object value) {
        if (value instanceof ModifierChain) {
            return ((ModifierChain) value).inner;
        }
        return value instanceof RealValue ? ((RealValue) value).real() : value;
    }
}
