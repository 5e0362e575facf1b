package app.core;

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.RememberObserver;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stands for Compose's CompositionScopedCoroutineScopeCanceller under R8's name (what
 * rememberCoroutineScope remembers): a is the scope, cancelled when the composition forgets it.
 */
public final class Si implements RememberObserver {
    public final lk a;
    private final CompositionScopedCoroutineScopeCanceller canceller;

    public Si(CoroutineScope scope) {
        this.a = new lk(scope);
        this.canceller = new CompositionScopedCoroutineScopeCanceller(scope);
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
