package app.core;

import androidx.compose.ui.Modifier;

/** Compose's Spacer under R8's name (see Spacers). */
public final class Kr0 {
    public static void b(Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }
}
