/*
 * A continuation frame that records the value it is resumed with and hands itself back to its
 * DelegateTarget to carry on the work.
 */
package app.core;

public final class DelegatingCall extends CompletionCallback {
    public final DelegateTarget delegate;
    public Object result;
    public int state;
    public ScopeRef parentScope;
    public DelegateTarget callback;

    public DelegatingCall(DelegateTarget delegateTarget, CompletionCallback completionCallback) {
        super(completionCallback);
        this.delegate = delegateTarget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes state negative whatever its low bits hold, so 1 becomes
        // -2147483647, before the frame is passed to execute.
        this.state |= Integer.MIN_VALUE;
        return this.delegate.execute(this);
    }
}
