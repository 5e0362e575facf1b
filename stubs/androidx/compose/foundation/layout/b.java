package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import app.core.ModifierChain;

/** R8's name of Compose's BoxScopeInstance (a): a(modifier, alignment) is align, which places a child of a box; hands on to it. */
public final class b {
    public static final b a = new b();

    public ModifierChain a(Modifier m, Alignment alignment) {
        return ModifierChain.of(BoxScopeInstance.INSTANCE.align(ModifierChain.real(m), alignment));
    }
}
