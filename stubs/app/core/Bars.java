package app.core;

import androidx.compose.ui.Modifier;

/** Compose's Box with no content under another name of the files (see Box). */
public final class Bars {
    public static void bar(Modifier modifier, Composer composer, int changed) {
        Box.layout(modifier, composer, changed);
    }
}
