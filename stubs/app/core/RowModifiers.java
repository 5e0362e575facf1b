package app.core;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Compose's RowScope.weight under the files' name: weighted() fills the row's remaining width. */
public final class RowModifiers {
    public static ModifierChain weighted() {
        return ModifierChain.of(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true));
    }
}
