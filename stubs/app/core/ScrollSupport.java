package app.core;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.Modifier;

/** Compose's vertical scroll (ScrollKt) under the files' name. */
public final class ScrollSupport {
    /**
     * Enabled, default fling and no reverse are fixed; Compose's verticalScroll takes them as
     * arguments.
     */
    public static ModifierChain scroll(Modifier modifier, ScrollState state) {
        return ModifierChain.of(ScrollKt.verticalScroll(ModifierChain.real(modifier), state, true, null, false));
    }

    public static ScrollState rememberState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer.real, 0, 1);
    }
}
