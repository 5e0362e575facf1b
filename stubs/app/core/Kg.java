package app.core;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

/** Compose's ColumnScope.weight under R8's name: b() fills the column's remaining height. */
public final class Kg {
    public static ModifierChain b() {
        return ModifierChain.of(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true));
    }
}
