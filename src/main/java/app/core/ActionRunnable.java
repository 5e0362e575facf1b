/*
 * Adapts an Action to Runnable: run calls invoke and drops its result, and every value of type
 * leads to the same call.
 */
package app.core;

public final class ActionRunnable implements Runnable {
    public final Action action;
    public final int type;

    public ActionRunnable(Action action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
    }
}
