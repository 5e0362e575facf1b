package app.core;

import androidx.compose.ui.Modifier;

/** Compose's Box under another name of the files: its policy (see Layouts) and the empty box (see Box). */
public final class BoxLayout {
    public static BoxPolicy boxPolicy(Object alignment, boolean propagateMinConstraints) {
        return Layouts.box(alignment, propagateMinConstraints);
    }

    public static void box(Modifier modifier, Composer composer, int changed) {
        Box.layout(modifier, composer, changed);
    }
}
