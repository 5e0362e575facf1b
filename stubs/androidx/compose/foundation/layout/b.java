package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import app.core.ModifierChain;
import app.core.RealValue;

/** Compose's BoxScopeInstance under R8's name: a is the instance, a(m, alignment) align. */
public final class b {
    public static final b a = new b();

    private b() {
    }

    public ModifierChain a(Modifier m, Object alignment) {
        return ModifierChain.of(BoxScopeInstance.INSTANCE.align(ModifierChain.real(m), (Alignment) RealValue.of(alignment)));
    }
}
