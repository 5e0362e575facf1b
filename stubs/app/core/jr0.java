package app.core;

import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Compose's Dialog (AndroidDialog_androidKt) under R8's name. */
public final class jr0 {
    public static void b(Function0 onDismissRequest, Object properties, Function2 content, Composer composer, int changed) {
        AndroidDialog_androidKt.Dialog(onDismissRequest, (DialogProperties) RealValue.of(properties), content, composer.real, changed, 0);
    }
}
