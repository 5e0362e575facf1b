package app.core;

/** Closures on a state: 0 switches a Boolean state over, 1 clears the state (dismisses what it shows). */
public final class i50 implements Hv {
    public final EK state;
    public final int kind;

    public i50(EK state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            state.setValue(!(Boolean) state.getValue());
        } else {
            state.setValue(null);
        }
        return Unit2.INSTANCE;
    }
}
