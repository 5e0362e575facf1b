/*
 * Continuation that stores the value it is resumed with and then calls
 * SettingsStore3.readServerUrl again, passing itself so that the call can continue.
 */
package app.core;

public final class ContinuationHandler extends CompletionCallback {
    public final SettingsStore3 handler;
    public Object value;
    public int state;

    public ContinuationHandler(SettingsStore3 handler, CompletionCallback completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Setting the sign bit follows the Kotlin coroutine convention: it tells readServerUrl
        // that this is a resumed call, not a fresh one.
        this.state |= Integer.MIN_VALUE;
        return handler.readServerUrl(this);
    }
}
