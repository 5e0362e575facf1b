package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Compose's materializeModifier (ComposedModifierKt) under the files' name. */
public class Materializer {
    public static ModifierChain materialize(Composer composer, Modifier modifier) {
        return ModifierChain.of(ComposedModifierKt.materializeModifier(composer.real, ModifierChain.real(modifier)));
    }
}
