package app.core;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

/** Stands for Compose's AnimationSpecKt under the files' name: tween with its default-argument mask. */
public final class AnimationSpecFactory {
    /** Bit 1 of [mask] leaves the delay 0, bit 2 the easing FastOutSlowIn. */
    public static TweenSpec tween$default(int durationMillis, int delayMillis, Easing easing, int mask) {
        return AnimationSpecKt.tween(durationMillis, (mask & 2) != 0 ? 0 : delayMillis,
                (mask & 4) != 0 || easing == null ? EasingKt.getFastOutSlowInEasing() : easing);
    }
}
