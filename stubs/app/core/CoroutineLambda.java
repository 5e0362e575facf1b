package app.core;

import kotlin.coroutines.Continuation;

/** Stands for kotlin.coroutines.jvm.internal.SuspendLambda under another name of the files (see ContinuationImpl). */
public abstract class CoroutineLambda extends ContinuationImpl {
    protected CoroutineLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
