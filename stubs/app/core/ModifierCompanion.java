package app.core;

import androidx.compose.ui.Modifier;

/** Compose's Modifier.Companion (the empty modifier) under the files' name (see ModifierChain). */
public class ModifierCompanion extends ModifierChain {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    ModifierCompanion() {
        super(Modifier.Companion);
    }
}
