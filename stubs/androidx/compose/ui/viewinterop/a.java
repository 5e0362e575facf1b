package androidx.compose.ui.viewinterop;

import androidx.compose.ui.Modifier;

import app.core.Composer;
import app.core.ModifierChain;

import kotlin.jvm.functions.Function1;

/** R8's name of Compose's AndroidView (AndroidView_androidKt): factory, modifier (null for none), update. */
public final class a {
    public static void a(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed) {
        AndroidView_androidKt.AndroidView(factory, modifier == null ? Modifier.Companion : ModifierChain.real(modifier), update, composer.real, changed, 0);
    }
}
