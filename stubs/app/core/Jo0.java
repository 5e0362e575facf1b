package app.core;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.Modifier;

/** Compose foundation's ScrollKt under R8's name: d is rememberScrollState(0), e verticalScroll. */
public final class Jo0 {
    public static ScrollState d(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer.real, 0, 1);
    }

    public static ModifierChain e(Modifier modifier, ScrollState state) {
        return ModifierChain.of(ScrollKt.verticalScroll(ModifierChain.real(modifier), state, true, null, false));
    }
}
