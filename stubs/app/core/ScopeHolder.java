package app.core;

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.RememberObserver;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** Compose's CompositionScopedCoroutineScopeCanceller under the files' name: the remembered scope, cancelled when it is forgotten. */
public class ScopeHolder implements RememberObserver {
    private final CompositionScopedCoroutineScopeCanceller canceller;
    public final Scope2 coroutineScope;
    public final TaskScope scope;

    public ScopeHolder(CoroutineScope scope) {
        this.canceller = new CompositionScopedCoroutineScopeCanceller(scope);
        this.coroutineScope = scope::getCoroutineContext;
        this.scope = new TaskScope() {
            @Override
            public CoroutineContext getCoroutineContext() {
                return scope.getCoroutineContext();
            }
        };
    }

    @Override
    public void onRemembered() {
        canceller.onRemembered();
    }

    @Override
    public void onForgotten() {
        canceller.onForgotten();
    }

    @Override
    public void onAbandoned() {
        canceller.onAbandoned();
    }
}
