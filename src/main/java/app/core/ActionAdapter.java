package app.core;

/** An action the screens hand on as another one (kind 18: an option chip's click). */
public final class ActionAdapter implements Action {
    public final Action action;
    public final int kind;

    public ActionAdapter(Action action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        action.invoke();
        return Unit2.INSTANCE;
    }
}
