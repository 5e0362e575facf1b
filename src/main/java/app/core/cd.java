package app.core;

/** The custom amount chip's click: turns the custom amount field on. */
public final class cd implements Hv {
    public final EK state;
    public final int kind;

    public cd(EK state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.TRUE);
        return Unit2.INSTANCE;
    }
}
