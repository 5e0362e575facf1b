package app.core;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TweenSpec;

/** Stands for Compose's AnimationSpecKt under the files' name: tween, spring and infiniteRepeatable with their default-argument masks. */
public final class AnimationSpecFactory {
    /** Bit 1 of [mask] leaves the delay 0, bit 2 the easing FastOutSlowIn. */
    public static TweenSpec tween$default(int durationMillis, int delayMillis, Easing easing, int mask) {
        return AnimationSpecKt.tween(durationMillis, (mask & 2) != 0 ? 0 : delayMillis,
                (mask & 4) != 0 || easing == null ? EasingKt.getFastOutSlowInEasing() : easing);
    }

    public static TweenSpec tween(int durationMillis, int delayMillis, Easing easing, int mask) {
        return tween$default(durationMillis, delayMillis, easing, mask);
    }

    /** Bit 1 of [mask] leaves the stiffness medium, bit 2 the visibility threshold none. */
    public static SpringSpec spring(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        return AnimationSpecKt.spring(dampingRatio, (mask & 2) != 0 ? Spring.StiffnessMedium : stiffness, (mask & 4) != 0 ? null : visibilityThreshold);
    }

    /** The repeat mode as R8 unboxed it (its ordinal + 1); bit 2 of [mask] leaves the start offset none. */
    public static InfiniteRepeatableSpec infiniteRepeatable(DurationBasedAnimationSpec animation, int repeatMode, int mask) {
        return (InfiniteRepeatableSpec) ComposeCalls.call(AnimationSpecKt.class, "infiniteRepeatable-9IiC70o$default", animation,
                RepeatMode.values()[repeatMode - 1], 0L, mask, null);
    }
}
