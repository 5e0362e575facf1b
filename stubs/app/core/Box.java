package app.core;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Modifier;

/** Compose's Box with no content (BoxKt.Box(modifier)) under the files' name. */
public final class Box {
    public static void layout(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(ModifierChain.real(modifier), composer.real, changed);
    }
}
