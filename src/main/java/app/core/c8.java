package app.core;

/** A text field's onValueChange: writes the new text into the state (R8's group; the kind tells them apart). */
public final class c8 implements Jv {
    public final EK state;
    public final int kind;

    public c8(EK state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return Unit2.INSTANCE;
    }
}
