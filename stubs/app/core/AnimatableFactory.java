/*
 * Same result as Animatable(initialValue) with no threshold argument.
 */
package app.core;

import androidx.compose.animation.core.Animatable;

/** Compose's Animatable(Float) with the default visibility threshold. */
public final class AnimatableFactory {
    public static Animatable create(float initialValue) {
        return androidx.compose.animation.core.AnimatableKt.Animatable(initialValue, androidx.compose.animation.core.Spring.DefaultDisplacementThreshold);
    }
}
