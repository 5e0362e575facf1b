/*
 * Suspend block that edits preferences: it raises the value stored under the ConnectionMonitor's
 * targetLevel key to this block's level and never lowers it. invoke makes a fresh copy through
 * create, bound to the given MutablePreferences, then runs its body at once and returns Unit.
 */
package app.core;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.Continuation;

public final class TargetLevelCoroutine extends CoroutineLambda implements SuspendFunction2 {
    public Object scope;
    public final ConnectionMonitor owner;
    public final int targetLevel;

    public TargetLevelCoroutine(ConnectionMonitor connectionMonitor, int level, Continuation continuation) {
        super(2, continuation);
        this.owner = connectionMonitor;
        this.targetLevel = level;
    }

    @Override
    public final Object invoke(Object prefs, Object continuation) {
        TargetLevelCoroutine coroutine = (TargetLevelCoroutine) create((MutablePreferences) prefs, (Continuation) continuation);
        Unit2 unit = Unit2.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        TargetLevelCoroutine coroutine = new TargetLevelCoroutine(this.owner, this.targetLevel, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before any preference is touched.
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.scope;
        ConnectionMonitor connectionMonitor = this.owner;
        // A missing key counts as 0, so level 3 with nothing stored writes 3, while level 0 writes
        // nothing.
        Integer current = (Integer) prefs.get(connectionMonitor.targetLevel);
        int currentLevel = 0;
        if (current != null) {
            currentLevel = current.intValue();
        }
        int level = this.targetLevel;
        // The comparison is strict, so an equal stored level is left as is.
        if (level > currentLevel) {
            prefs.set(connectionMonitor.targetLevel, new Integer(level));
        }
        return Unit2.INSTANCE;
    }
}
