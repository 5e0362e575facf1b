package app.core;

import androidx.compose.ui.Modifier;

/** Compose's Modifier under another name of the files (see ModifierChain). */
public interface UiModifier extends Modifier {
    @Override
    ModifierChain then(Modifier other);
}
