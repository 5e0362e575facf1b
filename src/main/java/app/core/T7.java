package app.core;

/** A click that calls the given callback: another R8 group of the same closure (see C00). */
public final class T7 extends C00 {
    public T7(Hv callback, int kind) {
        super(callback, kind);
    }
}
