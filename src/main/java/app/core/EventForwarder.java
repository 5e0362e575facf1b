/*
 * Callback that completes the held continuation with Unit2.INSTANCE on any event and ignores the
 * event's data.
 */
package app.core;

public final class EventForwarder implements EventCallback {
    public final CancellableContinuation target;

    public EventForwarder(CancellableContinuation target) {
        this.target = target;
    }

    @Override
    public final void onEvent(EventData event) {
        Unit2 unit = Unit2.INSTANCE;
        this.target.complete(unit);
    }
}
