package app.core;

import androidx.compose.ui.Modifier;

/** Compose's ClipKt under R8's name: a is clip (see ClipHelper). */
public final class Kt0 {
    public static ModifierChain a(Modifier modifier, Object shape) {
        return ClipHelper.clip(modifier, shape);
    }
}
