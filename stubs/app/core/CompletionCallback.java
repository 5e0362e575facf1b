package app.core;

import kotlin.coroutines.Continuation;

/** Stands for kotlin.coroutines.jvm.internal.ContinuationImpl, the continuation of a compiled suspend function. */
public abstract class CompletionCallback extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    protected CompletionCallback(Continuation completion) {
        super(completion);
    }
}
