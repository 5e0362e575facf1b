package app.core;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;

/** Compose's animateFloatAsState with its default visibility threshold and no finished listener. */
public final class FloatAnimations {
    public static ValueProvider animateFloatAsState(float targetValue, AnimationSpec spec, String label, Composer composer, int changed, int defaults) {
        return new StateValue(AnimateAsStateKt.animateFloatAsState(targetValue, spec, 0.01f, label, null, composer.real, changed, defaults));
    }
}
