/*
 * Creates an object from a SuspendFunction2 and a continuation, and exposes the related Scope.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface ScopeFactory {
    Object create(SuspendFunction2 function, Continuation continuation);
    Scope getScope();
}
