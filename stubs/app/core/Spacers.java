package app.core;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;

/** Compose's Spacer (SpacerKt) under the files' name. */
public class Spacers {
    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(ModifierChain.real(modifier), composer.real, 0);
    }

    public static void space(Composer composer, Modifier modifier) {
        spacer(composer, modifier);
    }
}
