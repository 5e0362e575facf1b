package app.core;

/** Stands for kotlinx.coroutines.CoroutineScope; Scopes.scopeOf makes one. */
public interface TaskScope extends kotlinx.coroutines.CoroutineScope {
}
