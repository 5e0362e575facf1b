/*
 * Suspend lambda that, run against an Emitter, writes the captured key under KeyNames.ENTRY, or
 * emits an empty entry there when the key is blank. invoke builds a fresh copy through create,
 * which binds the Emitter to value, and then runs that copy's body at once.
 */
package app.core;

public final class BlankCheckCoroutine extends SuspendBlock implements SuspendFunction2 {
    public final String key;
    public Object value;

    public BlankCheckCoroutine(String key, ResumeHandle continuation) {
        super(2, continuation);
        this.key = key;
    }

    /**
     * Returns Unit whatever happens in the body, because invokeSuspend here always finishes with
     * Unit and never suspends.
     */
    @Override
    public final Object invoke(Object emitter, Object completion) {
        final BlankCheckCoroutine coroutine = (BlankCheckCoroutine) create((Emitter) emitter, (ResumeHandle) completion);
        Unit2 unit = Unit2.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final ResumeHandle create(Object receiver, ResumeHandle continuation) {
        final BlankCheckCoroutine coroutine = new BlankCheckCoroutine(this.key, continuation);
        coroutine.value = receiver;
        return coroutine;
    }

    /**
     * Rethrows a failed resume result before reading value, which must be the Emitter that create
     * stored.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Results.throwOnFailure(result);
        Emitter emitter = (Emitter) this.value;
        String key = this.key;
        if (StringUtil.isBlank(key)) {
            emitter.emitEmpty(KeyNames.ENTRY);
        } else {
            emitter.emit(KeyNames.ENTRY, key);
        }
        return Unit2.INSTANCE;
    }
}
