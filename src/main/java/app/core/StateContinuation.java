/*
 * Continuation that stores its resume value and then calls StateFlows.collectFlow again with
 * itself, so that the collection can continue.
 */
package app.core;

public final class StateContinuation extends CompletionCallback {
    public CancellableCollector flowState;
    public JobHandle job;
    public boolean cancelled;
    public Object value;
    public int label;

    public StateContinuation(Continuation p0) {
        super(p0);
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        this.value = arg0;
        // The sign bit on label follows the Kotlin coroutine convention: it marks the call as a
        // resumption, not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return StateFlows.collectFlow(null, false, null, this);
    }
}
