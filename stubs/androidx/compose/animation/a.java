package androidx.compose.animation;

import androidx.compose.ui.Modifier;

import app.core.Composer;
import app.core.Lambdas;
import app.core.ModifierChain;
import app.core.RealValue;

import kotlin.jvm.functions.Function3;

/** R8's name of Compose's AnimatedVisibility (visible, modifier, enter, exit, content); hands on to it. */
public final class a {
    public static void c(boolean visible, Modifier modifier, Object enter, Object exit, Function3 content, Composer composer, int changed) {
        // The label is left at its default (bit 4), and the modifier too when none is given (bit 1).
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier == null ? Modifier.Companion : ModifierChain.real(modifier),
                (EnterTransition) RealValue.of(enter), (ExitTransition) RealValue.of(exit), null, Lambdas.composable3(content),
                composer.real, 0, modifier == null ? 18 : 16);
    }
}
