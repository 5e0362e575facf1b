package app.core;

import androidx.compose.ui.Modifier;

/** Compose's Spacer under another name of the files (see Spacers). */
public final class SpacerComposables {
    public static void spacer(Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }
}
