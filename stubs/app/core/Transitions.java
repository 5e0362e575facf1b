package app.core;

import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;

/** Compose's infinite transition (InfiniteTransitionKt) under the files' name. */
public final class Transitions {
    public static TransitionX rememberInfinite(String label, Composer composer, int changed) {
        return new TransitionX(InfiniteTransitionKt.rememberInfiniteTransition(label, composer.real, changed, 0));
    }

    public static AnimatedValue animateFloat(Object transition, float initialValue, float targetValue, InfiniteRepeatableSpec spec, String label,
                                             Composer composer, int changed, int defaults) {
        return new AnimatedValue(InfiniteTransitionKt.animateFloat((InfiniteTransition) RealValue.of(transition), initialValue, targetValue, spec,
                label, composer.real, changed, defaults));
    }
}
