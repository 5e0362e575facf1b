package app.core;

/** A click that calls the given callback (R8's group of such closures; the kind tells them apart). */
public class C00 implements Hv {
    public final Hv callback;
    public final int kind;

    public C00(Hv callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        callback.invoke();
        return Unit2.INSTANCE;
    }
}
