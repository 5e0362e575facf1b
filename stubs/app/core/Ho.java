package app.core;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.RememberObserver;

import kotlin.jvm.functions.Function1;

/**
 * Compose's DisposableEffectImpl under R8's name (the library keeps it internal): remembered, it
 * runs the effect; forgotten, it disposes what the effect gave back.
 */
public final class Ho implements RememberObserver {
    private final Function1 effect;
    private DisposableEffectResult onDispose;

    public Ho(Function1 effect) {
        this.effect = effect;
    }

    @Override
    public void onRemembered() {
        onDispose = (DisposableEffectResult) effect.invoke(new DisposableEffectScope());
    }

    @Override
    public void onForgotten() {
        if (onDispose != null) {
            onDispose.dispose();
        }
        onDispose = null;
    }

    @Override
    public void onAbandoned() {
    }
}
