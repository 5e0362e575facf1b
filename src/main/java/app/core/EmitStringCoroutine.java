/*
 * Suspend lambda that emits its captured key under FieldKeys.DEFAULT on the Emitter it is run
 * against. invoke copies it through create, binding the Emitter to value, then runs the body
 * directly.
 */
package app.core;

public final class EmitStringCoroutine extends SuspendBlock implements SuspendFunction2 {
    public final String key;
    public Object value;

    public EmitStringCoroutine(String key, ResumeHandle continuation) {
        super(2, continuation);
        this.key = key;
    }

    @Override
    public final Object invoke(Object emitter, Object completion) {
        final EmitStringCoroutine coroutine = (EmitStringCoroutine) create((Emitter) emitter, (ResumeHandle) completion);
        Unit2 unit = Unit2.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final ResumeHandle create(Object receiver, ResumeHandle continuation) {
        final EmitStringCoroutine coroutine = new EmitStringCoroutine(this.key, continuation);
        coroutine.value = receiver;
        return coroutine;
    }

    /**
     * Unlike BlankCheckCoroutine, the key is emitted as is, blank or not, after any failed resume
     * result has been rethrown.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Results.throwOnFailure(result);
        ((Emitter) this.value).emit(FieldKeys.DEFAULT, this.key);
        return Unit2.INSTANCE;
    }
}
