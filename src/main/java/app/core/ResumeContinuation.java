/*
 * Continuation frame: invokeSuspend records the result, sets the sign bit of state, and re-enters
 * CoroutineSingletons.call with this frame.
 */
package app.core;

public final class ResumeContinuation extends CompletionCallback {
    public Throwable error;
    public Object result;
    public int state;

    public ResumeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return CoroutineSingletons.call(null, null, null, this);
    }
}
