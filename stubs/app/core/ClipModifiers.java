package app.core;

import androidx.compose.foundation.ClipScrollableContainerKt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.Modifier;

/** Stands for Compose foundation's clip of a scrollable container, per axis, and the clip to a shape (see ClipHelper). */
public final class ClipModifiers {
    public static final Modifier vertical = ClipScrollableContainerKt.clipScrollableContainer(Modifier.Companion, Orientation.Vertical);
    public static final Modifier horizontal = ClipScrollableContainerKt.clipScrollableContainer(Modifier.Companion, Orientation.Horizontal);

    public static ModifierChain clip(Modifier modifier, Object shape) {
        return ClipHelper.clip(modifier, shape);
    }
}
