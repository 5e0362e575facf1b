package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stands for Compose's CompositionScopedCoroutineScopeCanceller under R8's name (what
 * rememberCoroutineScope remembers; see ScopeHolder): a is the scope, cancelled when the composition forgets it.
 */
public final class Si extends ScopeHolder {
    public final lk a;

    public Si(CoroutineScope scope) {
        super(scope);
        this.a = new lk(scope);
    }
}
