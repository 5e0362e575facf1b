package app.core;

public interface ScopeFactory {
    Object create(SuspendFunction2 function, Continuation continuation);
    Scope getScope();
}
