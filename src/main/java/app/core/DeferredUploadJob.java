/*
 * Runs as a two-argument suspend lambda that hands an upload off through the AtomicReference in an
 * UploadHolder. Each run takes the previous ReconnectJob out of the holder and starts an async
 * UploadBlock that receives it. It then tries to publish the new deferred job back into the same
 * slot. The result reports whether that publish succeeded.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredUploadJob extends SuspendLambdaBase implements TwoArgFunction {
    public Object scope;
    public final UploadHolder holder;

    public DeferredUploadJob(UploadHolder uploadHolder, CoroutineContinuation continuation) {
        super(2, continuation);
        this.holder = uploadHolder;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance bound to the given scope through create, then runs its body once
        // with Unit as the resume value.
        return ((DeferredUploadJob) create((CoroutineScope2) obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit2.INSTANCE);
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        DeferredUploadJob lazyStandaloneCoroutine = new DeferredUploadJob(this.holder, continuation);
        // Keeps the scope so that invokeSuspend can launch the async block inside it.
        lazyStandaloneCoroutine.scope = obj;
        return lazyStandaloneCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ReconnectJob jobAndSet;
        ResultUtils.throwOnFailure(obj);
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.scope;
        UploadHolder uploadHolder = this.holder;
        // getAndSet(null) takes the old job and empties the slot in one atomic step, so two
        // concurrent runs cannot both receive the same previous job.
        jobAndSet = (ReconnectJob) uploadHolder.reference.getAndSet(null);
        AtomicReference atomicReference = uploadHolder.reference;
        DeferredJob deferred = CoroutineBuilders.async(coroutineScope2, null, null, new UploadBlock(jobAndSet, uploadHolder, null), 3);
        // Publish the new job only while the slot is empty; give up once another job holds it.
        while (!atomicReference.compareAndSet(null, deferred)) {
            if (atomicReference.get() != null) {
                return Boolean.FALSE;
            }
        }
        // TRUE means this run's deferred job is now the one stored in the holder; FALSE means
        // another job got there first, though the async block was still started.
        return Boolean.TRUE;
    }
}
